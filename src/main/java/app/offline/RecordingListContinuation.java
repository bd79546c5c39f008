package app.offline;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps the two strings, value, list, iterator and number of manager.I while it is suspended, so
 * iteration can continue from the saved iterator.
 */
public final class RecordingListContinuation extends d5.c_2 {

    public com.google.firebase.messaging.v_2 savedManager;

    public String savedFirstString;

    public String savedSecondString;

    public Object savedValue;

    public List savedList;

    public Iterator savedIterator;

    public long savedNumber;

    public Object result;

    public int label;

    public final com.google.firebase.messaging.v_2 manager;

    public RecordingListContinuation(com.google.firebase.messaging.v_2 manager, d5.c_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The arguments are null, so a resumed call can only work from the saved fields.
        return this.manager.I(null, null, null, this);
    }
}
