package app.session;

import org.json.JSONObject;

/**
 * A function object for PopupUiKt.parseNotification. The argument is cast to JSONObject, so any
 * other type throws ClassCastException.
 */
public final class NativeInboxParser extends m5.h_2 implements l5.c_2 {
    public static final NativeInboxParser PARSER = new NativeInboxParser(1, PopupUiKt.class, "parseNativeInboxItem", "parseNativeInboxItem(Lorg/json/JSONObject;)Lcom/example/lms/nativeapp/NativeInboxItem;", 1);

    @Override
    public final Object b(Object obj) {
        JSONObject json = (JSONObject) obj;
        m5.j_2.e(json, "p0");
        return PopupUiKt.parseNotification(json);
    }

    public NativeInboxParser(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
