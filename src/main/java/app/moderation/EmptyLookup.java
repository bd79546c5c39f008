/*
 * Lookup that never matches, shared through the EMPTY instance; asking it for a value throws
 * IllegalStateException.
 */
package app.moderation;

public final class EmptyLookup extends ModerationScreens {
    public static final EmptyLookup EMPTY = new EmptyLookup();

    @Override
    public final boolean matchesKey(LookupKey key) {
        return false;
    }

    @Override
    public final Object getValueFor(LookupKey key) {
        throw new IllegalStateException("");
    }
}
