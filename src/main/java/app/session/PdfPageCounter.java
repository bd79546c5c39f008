/*
 * Counts the pages of a PDF file with Android's PdfRenderer and returns the count as an Integer,
 * or 0 when opening or reading fails.
 */
package app.session;

import a.a_2;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.File;
import b5.d_2;
import d5.i_2;
import l5.e_2;
import M5.l_2;
import s4.b_2;
import v5.u_2;
import X4.o_2;

public final class PdfPageCounter extends i_2 implements e_2 {
    public final File file;

    public PdfPageCounter(File file, d_2 completion) {
        super(2, completion);
        this.file = file;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        // Builds a fresh instance through k, then runs n on it with o_2.a as the result.
        return ((PdfPageCounter) k((d_2) continuation, (u_2) scope)).n(o_2.a);
    }

    @Override
    public final d_2 k(d_2 completion, Object value) {
        // Each call makes a new instance over the same file; the incoming value is not used.
        return new PdfPageCounter(file, completion);
    }

    @Override
    public final Object n(Object result) {
        l_2.L(result);
        int pageCount;
        // A file that cannot be opened or read counts as zero pages
        try {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, 268435456);
            try {
                PdfRenderer renderer = new PdfRenderer(descriptor);
                try {
                    pageCount = renderer.getPageCount();
                } catch (Throwable error) {
                    a_2.m(renderer, error);
                    throw error;
                }
                // Reached only after getPageCount succeeded; on failure, a_2.m gets the renderer
                // and the error before the error is rethrown.
                renderer.close();
            } catch (Throwable error) {
                b_2.z(descriptor, error);
                throw error;
            }
            b_2.z(descriptor, null);
        } catch (Exception ignored) {
            pageCount = 0;
        }
        return new Integer(pageCount);
    }
}
