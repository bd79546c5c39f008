package app.session;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

// Function reference to PopupUiKt.parseNotification.
public final class InboxItemParserRef extends FunctionReferenceImpl implements Function1 {

    /**
     * The name and descriptor string identify the referenced method, and FunctionReferenceImpl
     * uses them for equality and reflection. They must match parseNotification's real
     * signature.
     */
    public static final InboxItemParserRef INSTANCE = new InboxItemParserRef(1, PopupUiKt.class, "parseNotification", "parseNotification(Lorg/json/JSONObject;)Lapp/session/InboxItem;", 1);

    @Override
    public final Object invoke(Object obj) {
        JSONObject p02 = (JSONObject) obj;
        // A null object throws here before any parsing starts.
        Intrinsics.checkNotNullParameter(p02, "p0");
        return PopupUiKt.parseNotification(p02);
    }

    public InboxItemParserRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
