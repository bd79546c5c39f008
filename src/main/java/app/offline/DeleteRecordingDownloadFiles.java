/*
 * Removes the files of one recording download in turn, with no existence checks: the stored file
 * named by the entity's localRelativePath, the spec's part file with its .resume and .tmp
 * companions, and the final file. Only the last delete decides the Boolean that n returns. i gets
 * a fresh instance from k and runs n.
 */
package app.offline;

import java.io.File;

public final class DeleteRecordingDownloadFiles extends d5.i_2 implements l5.e_2 {

    /**
     * Only its o field is read, and it is cast to OfflineStorage.
     */
    public final com.google.firebase.messaging.v_2 storage;

    public final OfflineLiveRecordingEntity entry;

    public final OfflineDownloadSpec key;

    public DeleteRecordingDownloadFiles(com.google.firebase.messaging.v_2 manager, OfflineLiveRecordingEntity offlineLiveRecordingEntity, OfflineDownloadSpec offlineDownloadSpec, b5.d_2 continuation) {
        super(2, continuation);
        this.storage = manager;
        this.entry = offlineLiveRecordingEntity;
        this.key = offlineDownloadSpec;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        v5.u_2 coroutineScope = (v5.u_2) obj;
        return ((DeleteRecordingDownloadFiles) k((b5.d_2) obj2, coroutineScope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object obj) {
        return new DeleteRecordingDownloadFiles(this.storage, this.entry, this.key, continuation);
    }

    @Override
    public final Object n(Object obj) {
        M5.l_2.L(obj);
        com.google.firebase.messaging.v_2 manager = this.storage;
        // resolveSafe can yield null; in that case the stored file is skipped and cleanup goes on.
        File file = ((OfflineStorage) manager.o).resolveSafe(this.entry.localRelativePath);
        if (file != null) {
            file.delete();
        }
        OfflineDownloadSpec offlineDownloadSpec = this.key;
        OfflineStorage offlineStorage = (OfflineStorage) manager.o;
        File file2 = offlineStorage.partFile(offlineDownloadSpec);
        file2.delete();
        // Remove the resume marker and temporary sidecar files of the partial download
        File file3 = new File(file2.getParentFile(), P.f0_2.E(file2.getName(), ".resume"));
        file3.delete();
        // This name comes from the .resume file's name, not from the part file's name.
        new File(file3.getParentFile(), P.f0_2.E(file3.getName(), ".tmp")).delete();
        // Returns true only when the final file existed and was removed, otherwise false, whatever
        // the earlier deletes did.
        return ((OfflineStorage) manager.o).finalFile(offlineDownloadSpec).delete();
    }
}
