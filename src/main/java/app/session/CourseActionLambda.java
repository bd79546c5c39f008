/*
 * Wraps one of four download actions on an offline resource as a callback with no arguments,
 * chosen by caseIndex and run against the view model when a() is called. Cases 0–3 skip the call
 * when the resource is null. Cases 4 and up, and the default, pass the item on unchecked. Every
 * case returns X4.o_2.a.
 */
package app.session;

import app.offline.OfflineResourceEntity;

/**
 * super(0) gives the callback an argument count of zero, which matches a() taking no parameters.
 */
public final class CourseActionLambda extends m5.k_2 implements l5.a_2 {
    public final int caseIndex;
    public final OfflineResourceEntity item;
    public final LearningViewModel callbacks;

    public CourseActionLambda(OfflineResourceEntity offlineResourceEntity, LearningViewModel learningViewModel, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.item = offlineResourceEntity;
        this.callbacks = learningViewModel;
    }

    @Override
    public final Object a() {
        // The actions repeat in a cycle of four. Indices 0, 4 and 8 download, 1, 5 and 9 cancel,
        // 2, 6 and 10 start, and 3, 7 and the default delete.
        switch (this.caseIndex) {
            case 0:
                OfflineResourceEntity offlineResourceEntity = this.item;
                // This null guard exists only in cases 0–3, so a null item is a no-op here but is
                // passed straight to the view model in the later cases.
                if (offlineResourceEntity != null) {
                    this.callbacks.downloadResource(offlineResourceEntity);
                }
                return X4.o_2.a;
            case 1:
                OfflineResourceEntity offlineResourceEntity2 = this.item;
                if (offlineResourceEntity2 != null) {
                    this.callbacks.cancelDownload(offlineResourceEntity2);
                }
                return X4.o_2.a;
            case 2:
                OfflineResourceEntity offlineResourceEntity3 = this.item;
                if (offlineResourceEntity3 != null) {
                    this.callbacks.startDownload(offlineResourceEntity3);
                }
                return X4.o_2.a;
            case 3:
                OfflineResourceEntity offlineResourceEntity4 = this.item;
                if (offlineResourceEntity4 != null) {
                    this.callbacks.deleteDownload(offlineResourceEntity4);
                }
                return X4.o_2.a;
            // There is no null check here, so whatever item holds, null included, reaches
            // downloadResource.
            case 4:
                this.callbacks.downloadResource(this.item);
                return X4.o_2.a;
            case 5:
                this.callbacks.cancelDownload(this.item);
                return X4.o_2.a;
            case 6:
                this.callbacks.startDownload(this.item);
                return X4.o_2.a;
            case 7:
                this.callbacks.deleteDownload(this.item);
                return X4.o_2.a;
            case 8:
                this.callbacks.downloadResource(this.item);
                return X4.o_2.a;
            case 9:
                this.callbacks.cancelDownload(this.item);
                return X4.o_2.a;
            case 10:
                this.callbacks.startDownload(this.item);
                return X4.o_2.a;
            // The default catches 11 and any other unlisted value, including negatives, so an
            // out-of-range index still deletes rather than failing.
            default:
                this.callbacks.deleteDownload(this.item);
                return X4.o_2.a;
        }
    }

    /**
     * This builds the same object as the first constructor with the first two arguments swapped;
     * caseIndex alone decides the behaviour.
     */
    public CourseActionLambda(LearningViewModel learningViewModel, OfflineResourceEntity offlineResourceEntity, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.callbacks = learningViewModel;
        this.item = offlineResourceEntity;
    }
}
