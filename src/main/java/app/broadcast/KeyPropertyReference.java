/*
 * A Kotlin property reference to the key property of Keyed, shared through the single instance
 * keyProperty.
 */
package app.broadcast;

import kotlin.jvm.internal.PropertyReference1Impl;

// Property reference to Keyed.key.
public final class KeyPropertyReference extends PropertyReference1Impl {
    public static final KeyPropertyReference keyProperty = new KeyPropertyReference(Keyed.class, "key", "getKey()Ljava/lang/String;", 0);

    public KeyPropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver to Keyed and returns getKey(); a receiver of any other type throws
        // ClassCastException.
        return ((Keyed) obj).getKey();
    }
}
