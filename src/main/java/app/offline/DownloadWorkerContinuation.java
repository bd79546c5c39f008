/*
 * Gives OfflineDownloadWorker.streamToFile fields to hold its output stream, buffer, byte count,
 * request, response, body and download item between resumptions; n re-enters streamToFile with
 * this object as the last argument.
 */
package app.offline;

import com.mitarel.lms.offline.OfflineDownloadWorker;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Set;

// Holds the state of OfflineDownloadWorker.streamToFile across suspension points.
public final class DownloadWorkerContinuation extends d5.c_2 {
    public FileOutputStream fileOutputStream;
    public Closeable output;
    public byte[] buffer;
    public boolean resumed;
    public long byteCount;
    public Object result;
    public int stateLabel;
    public Object source;
    public OfflineDownloadSpec spec;
    public OfflineDownloadItem item;
    public Object target;
    public File file;
    public Object request;
    public Object response;
    public Object body;
    public Object input;
    public Serializable contentType;
    public Serializable contentLength;
    public Closeable responseBody;
    public final OfflineDownloadWorker this$0;

    public DownloadWorkerContinuation(OfflineDownloadWorker offlineDownloadWorker, d5.c_2 continuation) {
        super(continuation);
        this.this$0 = offlineDownloadWorker;
    }

    @Override
    public final Object n(Object obj) throws IOException {
        // n keeps the resumed value in result and sets the sign bit of stateLabel, so label 3
        // becomes Integer.MIN_VALUE + 3, before calling streamToFile again with null, 0L and false
        // in every other argument.
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        Set set = OfflineDownloadWorker.redirectCodes;
        return this.this$0.streamToFile(null, null, null, 0L, null, false, this);
    }
}
