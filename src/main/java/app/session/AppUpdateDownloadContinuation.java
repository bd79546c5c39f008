/*
 * Saved frame for a suspended AppUpdateDownloadWorker.doWork call. Its fields keep the download's
 * streams, digest, buffer, byte and chunk counts, and target file across suspension points, and
 * resuming hands the frame back to doWork.
 */
package app.session;

import com.mitarel.lms.nativeapp.AppUpdateDownloadWorker;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class AppUpdateDownloadContinuation extends d5.c_2 {
    public byte[] buffer;
    public long bytesCopied;
    public int chunkCount;
    public m5.u_2 expectedDigest;
    public FileOutputStream fileOut;
    public InputStream input;
    public File targetFile;
    public int attemptCount;
    public final AppUpdateDownloadWorker downloadWorker;
    public MessageDigest digest;
    public Object response;
    public Object result;
    public int stateFlags;
    public Object sourceInfo;
    public AppUpdateDownloadWorker worker;
    public Closeable sink;
    public Closeable source;
    public Object updateInfo;
    public Closeable stream;

    public AppUpdateDownloadContinuation(AppUpdateDownloadWorker downloadWorker, d5.c_2 continuation) {
        super(continuation);
        this.downloadWorker = downloadWorker;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // The sign bit of stateFlags is set before re-entering doWork with this frame, and result
        // holds the value the suspension resumed with.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.downloadWorker.doWork(this);
    }
}
