/*
 * Lookup over a single entry: a key matches only when it is the very same object as the entry's
 * key, and only then is its value returned; entry must be set first.
 */
package app.moderation;

import util.Dispatchers;

public final class EntryLookup extends ModerationScreens {
    public AssignmentItem entry;

    @Override
    public final boolean matchesKey(LookupKey key) {
        return key == (Object) entry.getKey();
    }

    @Override
    public final Object getValueFor(LookupKey key) {
        if (key != (Object) entry.getKey()) {
            Dispatchers.failCheck("Check failed.");
            throw null;
        }
        return entry.getValue();
    }
}
