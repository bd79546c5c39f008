/*
 * Single property reference that reads createdAt from an InboxItem; get casts its argument, so
 * anything other than an InboxItem throws ClassCastException.
 */
package app.session;

public final class CreatedAtProperty extends m5.o_2 {
    public static final CreatedAtProperty CREATED_AT;

    static {
        CREATED_AT = new CreatedAtProperty(InboxItem.class, "createdAt", "getCreatedAt()Ljava/lang/String;", 0);
    }

    public CreatedAtProperty(final Class ownerClass, final String name, final String signature, final int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(final Object item) {
        return ((InboxItem)item).createdAt;
    }
}
