/*
 * Kotlin property reference whose get reads an InboxItem's id field. The descriptor names the
 * String getter, and any other receiver type throws ClassCastException.
 */
package app.session;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IdProperty2 extends PropertyReference1Impl {
    public static final IdProperty2 ID_PROPERTY = new IdProperty2(InboxItem.class, "id", "getId()Ljava/lang/String;", 0);

    public IdProperty2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InboxItem) receiver).id;
    }
}
