package app.core;

public final class StateSupplier extends m5.m_2 implements s5.c_2 {
    public final int mode;

    public StateSupplier(int flags, int mode, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    /**
     * Same result as get().
     */
    @Override
    public final Object a() {
        return this.get();
    }

    @Override
    public final kotlin.reflect.KCallable c() {
        // Always returns this object itself.
        m5.w_2.a.getClass();
        return this;
    }

    @Override
    public final Object get() {
        // Mode 0 reads the ComposeHost layout direction. Any other mode reads the value of a
        // P.Z_2.
        switch (this.mode) {
            // Mode 0 (AndroidComposeView's layout-direction property reference, a library lambda) is built nowhere
            // and its getter is not served under this name: kept as text.
            // case 0:
            //     return ((ComposeHost) this.m).getComposeLayoutDirection();
            default:
                return ((P.Z_2) this.m).getValue();
        }
    }
}
