/*
 * Removes the partial-download files of one OfflineDownloadSpec: the part file and its .resume and
 * .tmp companions. The final file and any stored copy are left in place.
 */
package app.offline;

import java.io.File;

public final class DeleteRecordingPartialFiles extends d5.i_2 implements l5.e_2 {

    public final OfflineContentRepository repository;

    public final OfflineDownloadSpec fileKey;

    public DeleteRecordingPartialFiles(OfflineContentRepository offlineContentRepository, OfflineDownloadSpec offlineDownloadSpec, b5.d_2 continuation) {
        super(2, continuation);
        this.repository = offlineContentRepository;
        this.fileKey = offlineDownloadSpec;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        v5.u_2 coroutineScope = (v5.u_2) obj;
        DeleteRecordingPartialFiles task = (DeleteRecordingPartialFiles) k((b5.d_2) obj2, coroutineScope);
        X4.o_2 unit = X4.o_2.a;
        // Unlike the sibling delete tasks, i discards n's result and returns the unit value it
        // passed in, so callers always get that same value.
        task.n(unit);
        return unit;
    }

    @Override
    public final b5.d_2 k(b5.d_2 continuation, Object obj) {
        return new DeleteRecordingPartialFiles(this.repository, this.fileKey, continuation);
    }

    @Override
    public final Object n(Object obj) {
        M5.l_2.L(obj);
        File file = this.repository.fileStore.partFile(this.fileKey);
        file.delete();
        // Remove the resume marker and temporary sidecar files of the partial download
        File file2 = new File(file.getParentFile(), P.f0_2.E(file.getName(), ".resume"));
        file2.delete();
        // The .tmp name comes from the .resume file's name. Every delete result is ignored, so
        // missing files are not an error.
        new File(file2.getParentFile(), P.f0_2.E(file2.getName(), ".tmp")).delete();
        return X4.o_2.a;
    }
}
