/*
 * Maps offline download specs to files under an app-private directory and keeps every path it
 * hands out inside that directory. Account, course, lesson and resource identifiers become path
 * parts through a SHA-256 hex digest, so their text never shapes the layout. requireInside and
 * resolveSafe compare canonical paths against the canonical root. The class also sums one
 * account's stored bytes and reports free space on the volume.
 */
package app.offline;

import android.content.Context;

import app.io.FileIterator;
import app.io.FileTree;
import app.io.FileWalkDirection;
import app.io.FilteredFileSequence;
import app.text.Encodings;
import app.text.StringExt;
import app.text.StringUtils;
import app.util.ByteUtils;
import app.util.CollectionUtils;
import app.util.ContentStatus;
import app.util.DataUtils;
import app.core.DispatchFunction;
import app.util.ListUtils;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

public final class OfflineStorage {
    public final File root;

    public OfflineStorage(Context context) throws IOException {
        File fileMkdirs = new File(context.getFilesDir(), "mitarel_offline");
        fileMkdirs.mkdirs();
        // The root is canonicalized once so the prefix checks compare it with canonical child
        // paths. If canonicalization fails, the constructor throws IOException.
        this.root = fileMkdirs.getCanonicalFile();
    }

    /**
     * Digests the UTF-8 bytes of the input and joins the digest as hex. The same id therefore
     * always yields the same name, and no separator or ".." can pass through. Checked exceptions
     * from MessageDigest are rethrown through sneakyThrow.
     */
    public static String stableComponent(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = str.getBytes(Encodings.UTF_8);
            ContentStatus.checkExpression(bytes, "getBytes(...)");
            byte[] bArrDigest = messageDigest.digest(bytes);
            ContentStatus.checkNotNull(bArrDigest);
            return CollectionUtils.joinToString(ByteUtils.toHex(16, bArrDigest), "", null, null, app.session.ResponseMapper.HEX_BYTE, 30);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final File finalFile(OfflineDownloadSpec spec) {
        ContentStatus.checkParam(spec, "spec");
        return fileFor(spec, ".".concat(spec.contentKind.kind));
    }

    public final File partFile(OfflineDownloadSpec spec) {
        ContentStatus.checkParam(spec, "spec");
        // A kind of "pdf" gives a final name ending in ".pdf" and a partial name ending in
        // ".pdf.part" beside it in the same directory.
        return fileFor(spec, "." + spec.contentKind.kind + ".part");
    }

    public final String relativePathOf(File file) {
        String path = requireInside(file).getPath();
        ContentStatus.checkExpression(path, "getPath(...)");
        String path2 = this.root.getPath();
        ContentStatus.checkExpression(path2, "getPath(...)");
        // Strips the root path and then the leading separator, so <root>/a/b becomes a/b; a file
        // outside the root has already thrown in requireInside.
        String strRemovePrefix = StringUtils.removePrefix(path, path2);
        String separator = File.separator;
        ContentStatus.checkExpression(separator, "separator");
        return StringUtils.removePrefix(strRemovePrefix, separator);
    }

    public final File requireInside(File file) {
        try {
            File canonicalFile = file.getCanonicalFile();
            String path = canonicalFile.getPath();
            ContentStatus.checkExpression(path, "getPath(...)");
            // Appending the separator stops the root itself, and sibling directories whose names
            // begin with the root's name, from passing.
            if (StringExt.startsWith(path, this.root.getPath() + File.separator, false)) {
                return canonicalFile;
            }
            // This exception is caught just below and rethrown unchanged, as is an IOException
            // from canonicalization.
            throw new IllegalArgumentException("Offline path escapes app-private storage.");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final File resolveSafe(String relativePath) {
        File file = this.root;
        // Each of these yields null instead of throwing: blank or absolute input, a path that
        // resolves to the root itself, a path that resolves outside it (such as "../x"), and any
        // canonicalization error.
        if (StringUtils.isBlank(relativePath) || new File(relativePath).isAbsolute()) {
            return null;
        }
        try {
            File canonicalFile = new File(file, relativePath).getCanonicalFile();
            if (!ContentStatus.areEqual(canonicalFile.getPath(), file.getPath())) {
                String path = canonicalFile.getPath();
                ContentStatus.checkExpression(path, "getPath(...)");
                if (StringExt.startsWith(path, file.getPath() + File.separator, false)) {
                    return canonicalFile;
                }
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    public final File fileFor(OfflineDownloadSpec spec, String extension) {
        String strJoinToString = CollectionUtils.joinToString(ListUtils.listOf((Object[]) new String[]{spec.accountId, spec.courseSlug, spec.lessonId}), File.separator, null, null, new DispatchFunction(1, this, OfflineStorage.class, "stableComponent", "stableComponent(Ljava/lang/String;)Ljava/lang/String;", 0, 3), 30);
        File file = this.root;
        File fileMkdirs = new File(file, strJoinToString);
        // The lesson directory is created here even if nothing is ever written into it.
        fileMkdirs.mkdirs();
        String strConcat = DataUtils.concat(stableComponent(spec.resourceId), extension);
        return requireInside(new File(fileMkdirs, strConcat));
    }

    public final long bytesUsed(String str) {
        ContentStatus.checkParam(str, "accountId");
        File file = new File(this.root, stableComponent(str));
        if (!file.exists()) {
            return 0L;
        }
        FileTree fileTree = new FileTree(file, 0, FileWalkDirection.TOP_DOWN);
        DownloadFunction downloadFunction = DownloadFunction.partFileFilter;
        // Only files that partFileFilter accepts are counted. Resume metadata files and
        // directories add nothing, while .part files and finished files do.
        FileIterator itIterator = new FileIterator(new FilteredFileSequence(fileTree, true, downloadFunction));
        long jLength = 0;
        while (itIterator.hasNext()) {
            jLength += ((File) itIterator.next()).length();
        }
        return jLength;
    }

    // Rethrows a checked exception without declaring it.
    /** Free bytes on the volume that holds the offline files. */
    public final long availableBytes() {
        // getUsableSpace can report less than the raw free space, and it returns 0 when the root
        // names no partition.
        return this.root.getUsableSpace();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates with its own
        // type. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
