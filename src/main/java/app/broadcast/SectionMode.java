/*
 * Two modes; RecordingAction kind 6 hands one to its target callback.
 */
package app.broadcast;

public enum SectionMode {
    LIVE,
    REPLAY;

    SectionMode() {
    }
}
