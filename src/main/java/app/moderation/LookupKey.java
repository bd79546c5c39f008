/*
 * Key for lookups, compared by reference in EntryLookup; the delegate must be a KeyMarker, or the
 * cast in the constructor throws ClassCastException.
 */
package app.moderation;

import internal.KeyMarker;

import functions.ComposableFunction0;

public final class LookupKey {
    public final KeyMarker delegate;

    public LookupKey(ComposableFunction0 delegate) {
        this.delegate = (KeyMarker) delegate;
    }
}
