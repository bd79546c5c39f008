package app.screen;

/**
 * Saved locals let dispatchToChildren pick up its loop over items at index after a suspension.
 */
public final class ResponderContinuation extends d5.c_2 {
    public final ChildDispatch owner;
    public h0.Rect rect;
    public Object[] items;
    public int index;
    public int size;
    public Object result;
    public int label;

    public ResponderContinuation(ChildDispatch owner, d5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed so the state machine continues where it stopped.
        this.label |= Integer.MIN_VALUE;
        // Passes null because the saved fields already carry the call's state.
        return owner.dispatchToChildren(null, this);
    }
}
