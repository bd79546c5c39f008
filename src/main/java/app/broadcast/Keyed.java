/*
 * Exposes a single string key that each implementing type supplies.
 */
package app.broadcast;

public interface Keyed {
    String getKey();
}
