/*
 * Holds a byte array inside an ObjectWrapperStub with a fixed interface descriptor.
 */
package app.dynamic;

import binder.ObjectWrapperStub;

public final class ObjectWrapper extends ObjectWrapperStub {

    public final byte[] bytes;

    public ObjectWrapper(Object obj) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        this.bytes = (byte[]) obj;
    }
}
