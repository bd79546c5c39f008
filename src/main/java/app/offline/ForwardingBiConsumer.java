package app.offline;

import j$.util.function.BiConsumer$_CC;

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
     * Every kind forwards both arguments unchanged to target, a two-argument function (the
     * ParamBridge that CreateReplyRequest passes), or the cast throws.
     */
    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        m5.a_2 target = this.target;
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 first read a static activeSet of another worker version (class-init
                // triggers); the workers here have no such field:
                // Set activeSet = LiveRecordingDownloadWorker.activeSet;
                ((l5.e_2) target).i(obj, obj2);
                return;
            }
            case 1: {
                // Set activeSet = OfflineDownloadWorker.activeSet;
                ((l5.e_2) target).i(obj, obj2);
                return;
            }
            default: {
                ((l5.e_2) target).i(obj, obj2);
                return;
            }
        }
    }
}
