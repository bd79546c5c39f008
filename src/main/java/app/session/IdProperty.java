/*
 * Same pattern for InboxItem.id: the single ID instance returns the item's id, and a non-InboxItem
 * argument fails the cast.
 */
package app.session;

public final class IdProperty extends m5.o_2 {
    public static final IdProperty ID;

    static {
        ID = new IdProperty(InboxItem.class, "id", "getId()Ljava/lang/String;", 0);
    }

    public IdProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object item) {
        return ((InboxItem) item).id;
    }
}
