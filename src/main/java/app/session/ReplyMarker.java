/*
 * Declares no members; Reply in this package implements it.
 */
package app.session;

public interface ReplyMarker {
}
