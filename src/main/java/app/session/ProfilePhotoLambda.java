/*
 * Turns an image picked by content URI into a profile photo as compressed WebP bytes. The stream
 * is read in full with a size cap, and its dimensions are read before any full decode. The image
 * is then downsampled, centre-cropped to a square and scaled to 320 by 320. Quality is stepped
 * down until the result fits in 200 KB. Every failure becomes a thrown exception, and the
 * intermediate bitmaps are recycled on every path.
 */
package app.session;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;

public final class ProfilePhotoLambda extends d5.i_2 implements l5.e_2 {
    public final LmsCourseRepository source;
    public final Uri uri;

    public ProfilePhotoLambda(LmsCourseRepository lmsCourseRepository, Uri uri, b5.d_2 completion) {
        super(2, completion);
        this.source = lmsCourseRepository;
        this.uri = uri;
    }

    @Override
    public final Object i(Object scopeArg, Object completionArg) {
        v5.u_2 scope = (v5.u_2) scopeArg;
        return ((ProfilePhotoLambda) k((b5.d_2) completionArg, scope)).n(X4.o_2.a);
    }

    @Override
    public final b5.d_2 k(b5.d_2 completion, Object value) {
        return new ProfilePhotoLambda(this.source, this.uri, completion);
    }

    @Override
    public final Object n(Object result) {
        try {
            byte[] photoBytes;
            M5.l_2.L(result);
            // The stream comes from the application held by the repository's view model. A null
            // stream leads to the "could not be opened" error below.
            InputStream inputStream = this.source.viewModel.application.getContentResolver().openInputStream(this.uri);
            if (inputStream != null) {
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[32768];
                    int totalRead = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        totalRead += read;
                        // The cap 12582912 is 12 × 1024 × 1024 and is checked against the running
                        // total, so an oversized file fails partway through the read rather than
                        // being loaded in full.
                        if (totalRead <= 12582912) {
                            byteArrayOutputStream.write(buffer, 0, read);
                        } else {
                            throw new IllegalArgumentException("Profile photo is too large.");
                        }
                    }
                    photoBytes = byteArrayOutputStream.toByteArray();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        s4.b_2.z(inputStream, th);
                    }
                }
                // On the success path the stream is closed explicitly. The catch above deals with
                // the stream when the read throws.
                inputStream.close();
            } else {
                photoBytes = null;
            }
            if (photoBytes == null) {
                throw new IllegalArgumentException("Profile photo could not be opened.");
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A decode that reads only the bounds fills outWidth and outHeight without allocating
            // pixels. For data it cannot decode these stay negative, so the size check below
            // rejects it.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length, options);
            // Both sides must lie between 64 and 12000 pixels inclusive. For example, 63 × 500 and
            // 12001 × 800 both fail.
            if (64 > options.outWidth || options.outWidth >= 12001 || 64 > options.outHeight || options.outHeight >= 12001) {
                throw new IllegalArgumentException("Choose a valid photo at least 64 pixels wide.");
            }
            // Power-of-two downsampling until the longer side is at most 2048
            int sampleSize = 1;
            // The sample size doubles while the longer side divided by it exceeds 2048. For 5000 ×
            // 3000, 5000 and then 2500 are too large, 1250 fits, so sampleSize ends at 4.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > 2048) {
                sampleSize *= 2;
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
            // A null result means the format could not be decoded, even though the bounds were
            // readable.
            Bitmap decoded = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length, decodeOptions);
            if (decoded == null) {
                throw new IllegalArgumentException("Profile photo format is not supported.");
            }
            int side = Math.min(decoded.getWidth(), decoded.getHeight());
            // The crop takes the centred square of the shorter side. For 1250 × 750, side is 750,
            // x is (1250 − 750) / 2 = 250 and y is 0.
            Bitmap cropped = Bitmap.createBitmap(decoded, (decoded.getWidth() - side) / 2, (decoded.getHeight() - side) / 2, side, side);
            m5.j_2.d(cropped, "createBitmap(...)");
            Bitmap scaled = Bitmap.createScaledBitmap(cropped, 320, 320, true);
            m5.j_2.d(scaled, "createScaledBitmap(...)");
            try {
                ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                // API 30 and above use WEBP_LOSSY, and older versions fall back to the plain WEBP
                // format.
                Bitmap.CompressFormat compressFormat = Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSY : Bitmap.CompressFormat.WEBP;
                byte[] compressed = new byte[0];
                // Lower the quality step by step until the result fits in 200 KB
                Iterator it = Y4.n_2.p0(new Integer[]{new Integer(82), new Integer(72), new Integer(62), new Integer(52)}).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    int quality = ((Number) it.next()).intValue();
                    // The buffer is reset so each attempt measures only its own output.
                    byteArrayOutputStream2.reset();
                    if (!scaled.compress(compressFormat, quality, byteArrayOutputStream2)) {
                        throw new IllegalArgumentException("Profile photo could not be prepared.");
                    }
                    byte[] byteArray = byteArrayOutputStream2.toByteArray();
                    m5.j_2.d(byteArray, "toByteArray(...)");
                    compressed = byteArray;
                    if (compressed.length <= 204800) {
                        break;
                    }
                }
                int length = compressed.length;
                // The loop may end at quality 52 still over the limit, and an empty result is also
                // refused. Only a length from 1 to 204800 bytes is returned.
                if (1 <= length && length < 204801) {
                    return compressed;
                }
                throw new IllegalArgumentException("Profile photo is larger than 200 KB after processing.");
            } finally {
                // createBitmap and createScaledBitmap may return their input unchanged. The
                // identity checks stop one bitmap from being recycled twice, and decoded is always
                // released.
                if (scaled != cropped && !scaled.isRecycled()) {
                    scaled.recycle();
                }
                if (cropped != decoded && !cropped.isRecycled()) {
                    cropped.recycle();
                }
                if (!decoded.isRecycled()) {
                    decoded.recycle();
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the IllegalArgumentExceptions above, leaves n unchanged
            // and unwrapped.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
