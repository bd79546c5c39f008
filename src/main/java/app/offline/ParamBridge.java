package app.offline;

import org.json.JSONObject;

/**
 * Two-argument function reference that forwards a (String, value) pair to its receiver:
 * kinds 0 and 1 call the receiver's d(String, String), any other kind puts into a JSONObject.
 */
public final class ParamBridge extends m5.a_2
        implements l5.e_2 {
    public final int kind;
    /**
     * The arguments go to super in a different order from this constructor's own: arity, flags,
     * owner, receiver, name, desc.
     */
    public ParamBridge(int arity, Object receiver, Class owner, String name, String desc, int flags, int kind) {
        super(arity, flags, owner, receiver, name, desc);
        this.kind = kind;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        try {
            switch (kind) {
                // Kinds 0 and 1 run identical code. Both need String arguments, or the casts throw
                // ClassCastException.
                case 0: {
                    String name = (String) p1;
                    String value = (String) p2;
                    ((E5.x_2) this.l).d(name, value);
                    return X4.o_2.a;
                }
                case 1: {
                    String name = (String) p1;
                    String value = (String) p2;
                    ((E5.x_2) this.l).d(name, value);
                    return X4.o_2.a;
                }
                default: {
                    String k = (String) p1;
                    Object v = p2;
                    ((JSONObject) this.l).put(k, v);
                    return X4.o_2.a;
                }
            }
        } catch (Throwable t) {
            // rethrow never returns; the outer throw only satisfies the compiler. Checked
            // exceptions leave unwrapped.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this unchecked cast lets any
        // Throwable pass out unchanged.
        throw (T) thrown;
    }
}
