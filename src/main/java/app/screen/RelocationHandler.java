/*
 * Contract for moving a rect, supplied lazily in given coordinates, into view; implementations may
 * suspend through the continuation.
 */
package app.screen;

import z0.LayoutCoordinates;

public interface RelocationHandler {
    Object bringIntoView(LayoutCoordinates localCoordinates, l5.Function0 localRect, d5.c_2 continuation);
}
