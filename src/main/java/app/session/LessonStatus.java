/*
 * Nine lesson states, SCHEDULED through CANCELLED, plus UNKNOWN.
 */
package app.session;

public enum LessonStatus {
  SCHEDULED, JOIN_OPENS_SOON, LIVE_NOW, PROCESSING, READY, UNAVAILABLE, ENDED, CANCELLED, UNKNOWN;
}
