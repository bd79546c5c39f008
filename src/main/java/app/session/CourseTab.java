/*
 * Course screen tabs; CourseActions selects MORE, OVERVIEW, LESSONS, ASSIGNMENTS and MEMBERS.
 */
package app.session;

public enum CourseTab {
    HOME,
    OVERVIEW,
    LESSONS,
    ASSIGNMENTS,
    DISCUSSION,
    LIVE,
    MEMBERS,
    MORE;
}
