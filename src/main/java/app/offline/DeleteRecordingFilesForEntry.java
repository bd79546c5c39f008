/*
 * Removes the files of one resource download, described by an optional OfflineResourceEntity and
 * an OfflineDownloadSpec: the stored file at the entity's localRelativePath, the spec's part file
 * with its .resume and .tmp companions, and the spec's final file. n runs these deletes in that
 * order. i gets a fresh instance from k with the same entity, repository and spec, then runs n.
 */
package app.offline;

import java.io.File;

public final class DeleteRecordingFilesForEntry extends d5.i_2 implements l5.e_2 {

    public final OfflineResourceEntity entry;

    public final OfflineContentRepository repository;

    public final OfflineDownloadSpec fileKey;

    public DeleteRecordingFilesForEntry(OfflineResourceEntity offlineResourceEntity, OfflineContentRepository offlineContentRepository, OfflineDownloadSpec offlineDownloadSpec, b5.d_2 continuation) {
        super(2, continuation);
        this.entry = offlineResourceEntity;
        this.repository = offlineContentRepository;
        this.fileKey = offlineDownloadSpec;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        v5.u_2 coroutineScope = (v5.u_2) obj;
        return ((DeleteRecordingFilesForEntry) k((b5.d_2) obj2, coroutineScope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object obj) {
        return new DeleteRecordingFilesForEntry(this.entry, this.repository, this.fileKey, continuation);
    }

    @Override
    public final Object n(Object obj) {
        M5.l_2.L(obj);
        OfflineContentRepository offlineContentRepository = this.repository;
        OfflineResourceEntity offlineResourceEntity = this.entry;
        // Stays null unless the final file exists, and that decides the return value.
        File file = null;
        // A null entity, a null path, or a path for which u5.g_2.I0 holds each skip the
        // stored-file delete.
        if (offlineResourceEntity != null) {
            String str = offlineResourceEntity.localRelativePath;
            if (str != null) {
                if (u5.g_2.I0(str)) {
                    str = null;
                }
                if (str != null) {
                    // resolveSafe can return null, and then nothing is deleted here.
                    File file2 = offlineContentRepository.fileStore.resolveSafe(str);
                    if (file2 != null) {
                        file2.delete();
                    }
                }
            }
        }
        OfflineDownloadSpec offlineDownloadSpec = this.fileKey;
        OfflineStorage offlineStorage = offlineContentRepository.fileStore;
        File file3 = offlineStorage.partFile(offlineDownloadSpec);
        // The part file is deleted only if it exists, while the two companions below are always
        // deleted.
        File existingPart = file3.exists() ? file3 : null;
        if (existingPart != null) {
            existingPart.delete();
        }
        // Remove the resume marker and temporary sidecar files of the partial download
        File file4 = new File(file3.getParentFile(), P.f0_2.E(file3.getName(), ".resume"));
        file4.delete();
        new File(file4.getParentFile(), P.f0_2.E(file4.getName(), ".tmp")).delete();
        File file5 = offlineStorage.finalFile(offlineDownloadSpec);
        if (file5.exists()) {
            file = file5;
        }
        // Returns null when there was no final file, otherwise the Boolean from delete, so a
        // caller sees null, true or false.
        if (file != null) {
            return file.delete();
        }
        return null;
    }
}
