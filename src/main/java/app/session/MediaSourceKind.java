/*
 * Names four kinds of media source: Drive, YouTube, external and none.
 */
package app.session;

public enum MediaSourceKind {
    DRIVE,
    YOUTUBE,
    EXTERNAL,
    NONE;

    MediaSourceKind() {
    }
}
