/*
 * Reads up to five images from content URIs and turns each into a PreparedDiscussionImage holding
 * two compressed byte arrays. n reads each stream with a size cap, checks dimensions with a
 * bounds-only decode and decodes at a power-of-two sample size. It then encodes the bitmap twice
 * through CampaignHelper.compressImageToLimit and keeps a running byte total across images. Any
 * broken rule ends the whole call with an IllegalArgumentException carrying a user-facing message,
 * so no partial list is returned. invoke builds a copy through k with the same URIs and context,
 * then runs n.
 */
package app.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class EncodeDiscussionImages extends d5.i_2 implements Function2 {
    public final List uris;
    public final Context context;

    public EncodeDiscussionImages(List list, Context context, Continuation continuation) {
        super(2, continuation);
        this.uris = list;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((EncodeDiscussionImages) k((Continuation) completion, coroutineScope)).n(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        return new EncodeDiscussionImages(this.uris, this.context, completion);
    }

    @Override
    public final Object n(Object result) {
        try {
            byte[] imageBytes;
            ResultKt.throwOnFailure(result);
            List list = this.uris;
            // Five URIs pass and six fail before any stream is opened.
            if (list.size() > 5) {
                throw new IllegalArgumentException("A discussion can contain up to 5 images.");
            }
            ArrayList arrayList = new ArrayList(Y4.o_2.u0(list));
            int totalSize = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Uri uri = Uri.parse((String) it.next());
                Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                // Each entry is parsed as a URI string. A null stream from the content resolver
                // ends in the "could not be opened" error below.
                InputStream inputStream = this.context.getContentResolver().openInputStream(uri);
                if (inputStream != null) {
                    try {
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        byte[] chunk = new byte[32768];
                        int readTotal = 0;
                        while (true) {
                            int read = inputStream.read(chunk);
                            if (read < 0) {
                                break;
                            }
                            readTotal += read;
                            // The total is checked before the chunk is kept, so exactly 12582912
                            // bytes (12 × 1024 × 1024) passes and one byte more fails. At most one
                            // 32768-byte chunk beyond the cap is read.
                            if (readTotal > 12582912) {
                                throw new IllegalArgumentException("Each image must be 12 MB or smaller.");
                            }
                            buffer.write(chunk, 0, read);
                        }
                        imageBytes = buffer.toByteArray();
                    } catch (Throwable th) {
                        s4.b_2.z(inputStream, th);
                        throw th;
                    }
                    // Reached only when reading finished without error; the failure path rethrows
                    // from the catch above.
                    inputStream.close();
                } else {
                    imageBytes = null;
                }
                if (imageBytes == null) {
                    throw new IllegalArgumentException("Image could not be opened.");
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                // Sides outside 1 to 12000 are rejected.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                int outWidth = options.outWidth;
                if (outWidth < 1 || outWidth >= 12001) {
                    throw new IllegalArgumentException("Choose a valid image.");
                }
                int outHeight = options.outHeight;
                if (outHeight < 1 || outHeight >= 12001) {
                    throw new IllegalArgumentException("Choose a valid image.");
                }
                int sampleSize = 1;
                // Picks the smallest power of two that brings the longer side to 2048 or less. For
                // 8000×6000 the side goes 8000, 4000, then 2000 at sample size 4; a 2048 side
                // keeps 1.
                while (Math.max(options.outWidth, options.outHeight) / sampleSize > 2048) {
                    sampleSize *= 2;
                }
                byte[] sourceBytes = imageBytes;
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = sampleSize;
                Bitmap bitmap = BitmapFactory.decodeByteArray(sourceBytes, 0, imageBytes.length, decodeOptions);
                // A null bitmap means full decoding produced nothing even though the bounds were
                // readable.
                if (bitmap == null) {
                    throw new IllegalArgumentException("This image format is not supported.");
                }
                try {
                    // Two encodings per bitmap. The first gets 1920, 634880 and descending values
                    // 82 to 44; the second gets 480, 81920 and 76 to 38.
                    byte[] fullImage = CampaignHelper.compressImageToLimit(bitmap, 1920, 634880, Y4.n_2.p0(new Integer[]{new Integer(82), new Integer(72), new Integer(62), new Integer(52), new Integer(44)}));
                    byte[] previewImage = CampaignHelper.compressImageToLimit(bitmap, 480, 81920, Y4.n_2.p0(new Integer[]{new Integer(76), new Integer(66), new Integer(56), new Integer(46), new Integer(38)}));
                    // The cap applies to the sum of full and preview bytes over all images so far.
                    // Two images of 600,000 plus 80,000 bytes total 1,360,000, within 3584000.
                    totalSize += fullImage.length + previewImage.length;
                    if (totalSize > 3584000) {
                        throw new IllegalArgumentException("Discussion images exceed the 3.5 MB post limit.");
                    }
                    arrayList.add(new PreparedDiscussionImage(fullImage, previewImage));
                    // The bitmap is recycled here on success and through the finally below on any
                    // failure, so no decoded pixels outlive the iteration.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                }
            }
            return arrayList;
        } catch (IOException e) {
            // An IOException from opening or reading a stream escapes as itself, not wrapped.
            throw throwUnchecked(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown. The RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
