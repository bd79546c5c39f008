package app.offline;

import com.mitarel.lms.offline.LiveRecordingDownloadWorker;
import com.mitarel.lms.offline.OfflineDownloadWorker;

import j$.util.function.BiConsumer$_CC;

import java.util.Set;
import java.util.function.BiConsumer;

/** Forwards both arguments to the wrapped handler. */
public final class ForwardingBiConsumer implements BiConsumer {
    public final int kind;
    public final m5.a_2 target;

    public ForwardingBiConsumer(m5.a_2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.util.function.BiConsumer
    public final BiConsumer andThen(BiConsumer biConsumer) {
        int i = this.kind;
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    /**
     * Every kind forwards both arguments unchanged to target, which must be a PairHandler or the
     * cast throws.
     */
    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        m5.a_2 target = this.target;
        switch (this.kind) {
            case 0: {
                // Reading the worker's static field forces that worker class to initialize before
                // the call is forwarded.
                Set activeSet = LiveRecordingDownloadWorker.activeSet;
                ((PairHandler) target).handle(obj, obj2);
                return;
            }
            case 1: {
                Set activeSet = OfflineDownloadWorker.activeSet;
                ((PairHandler) target).handle(obj, obj2);
                return;
            }
            default: {
                ((PairHandler) target).handle(obj, obj2);
                return;
            }
        }
    }
}
