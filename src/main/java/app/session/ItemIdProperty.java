/*
 * Property reference to InboxItem's id: get casts the receiver to InboxItem and returns the field,
 * so a receiver of any other type throws ClassCastException.
 */
package app.session;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ItemIdProperty extends PropertyReference1Impl {
    public static final ItemIdProperty ITEM_ID_PROPERTY = new ItemIdProperty(InboxItem.class, "id", "getId()Ljava/lang/String;", 0);

    public ItemIdProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InboxItem) receiver).id;
    }
}
