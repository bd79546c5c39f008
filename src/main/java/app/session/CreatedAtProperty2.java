/*
 * Kotlin property reference whose get reads an InboxItem's createdAt field. The descriptor names
 * the String getter, and any other receiver type throws ClassCastException.
 */
package app.session;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CreatedAtProperty2 extends PropertyReference1Impl {
    public static final CreatedAtProperty2 CREATED_AT_PROPERTY = new CreatedAtProperty2(InboxItem.class, "createdAt", "getCreatedAt()Ljava/lang/String;", 0);

    public CreatedAtProperty2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InboxItem) receiver).createdAt;
    }
}
