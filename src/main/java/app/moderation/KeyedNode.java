/*
 * Node contract that supplies a lookup, which visitSubtreeIf matches against a key.
 */
package app.moderation;

import node.ValueSource;

public interface KeyedNode extends KeyLookup, ValueSource {
    ModerationScreens lookup();
}
