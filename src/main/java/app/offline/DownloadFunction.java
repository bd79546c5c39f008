/*
 * One function class whose behavior is picked by variant and exposed as three shared instances.
 * Variant 1 is the file filter that OfflineStorage.bytesUsed applies when it sums an account's
 * storage. It accepts regular files unless the name ends in ".resume" or ".resume.tmp", so
 * directories and missing paths give false. Variants 0 and 2 each take one byte from a Number and
 * pass it to String.format: 0 passes its unsigned value and 2 passes it as a signed Byte.
 */
package app.offline;

import app.text.StringExt;
import app.util.ContentStatus;
import app.util.FunctionBase;
import app.util.Transform;

import java.io.File;
import java.util.Arrays;

public final class DownloadFunction extends FunctionBase implements Transform {
    public static final DownloadFunction unsignedByteFormatter = new DownloadFunction(1, 0);
    public static final DownloadFunction partFileFilter = new DownloadFunction(1, 1);
    public static final DownloadFunction byteFormatter = new DownloadFunction(1, 2);
    /**
     * 0 and 1 select their own cases; 2 and any other value fall to the default branch.
     */
    public final int variant;

    public DownloadFunction(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.variant) {
            case 0:
                byte b = ((Number) obj).byteValue();
                // Masking with 255 maps a negative byte into 128..255, so -16 becomes 240.
                result = String.format("", Arrays.copyOf(new Object[]{Integer.valueOf(b & 255)}, 1));
                break;
            case 1:
                File file = (File) obj;
                ContentStatus.checkParam(file, "");
                boolean matches = false;
                if (file.isFile()) {
                    String name = file.getName();
                    ContentStatus.checkExpression(name, "getName(...)");
                    if (!StringExt.endsWith(name, ".resume", false)) {
                        String name2 = file.getName();
                        ContentStatus.checkExpression(name2, "getName(...)");
                        if (!StringExt.endsWith(name2, ".resume.tmp", false)) {
                            matches = true;
                        }
                    }
                }
                result = matches;
                break;
            default:
                byte b2 = ((Number) obj).byteValue();
                result = String.format("", Arrays.copyOf(new Object[]{Byte.valueOf(b2)}, 1));
                break;
        }
        return result;
    }
}
