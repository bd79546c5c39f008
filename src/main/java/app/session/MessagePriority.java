/*
 * Three priority levels, NONE, IMPORTANT and CAMPAIGN, whose declaration order fixes their ordinal
 * values.
 */
package app.session;

public enum MessagePriority {
    NONE,
    IMPORTANT,
    CAMPAIGN
}
