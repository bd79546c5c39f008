/*
 * Stands in for the platform PDF processor under Robolectric: it loads the file into a PDFBox
 * document and answers page counts, sizes and drawing from it. create must run first, because
 * every page method reads the document field that it sets. ensurePdfDestroyed closes and clears
 * that field, and retaining or releasing a page does nothing.
 */
package com.mitarel.lms;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host support (as a device has it): PdfRenderer hands its work to PdfProcessor, which calls the device's native
 * pdfium library; Robolectric has none. This processor reads and draws the PDF with PDFBox instead, so the app's own
 * PdfRenderer calls count and show a book's pages (robolectric.properties names it).
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class HostPdfShadow {
    private PDDocument document;

    @Implementation
    protected void __constructor__() {}

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // Reads every remaining byte of the descriptor, so PDFBox parses from memory.
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected int getPageWidth(int index) {
        // Crop-box size is in PDF points; the cast truncates it, so 595.3 gives 595.
        return (int) box(index).getWidth();
    }

    @Implementation
    protected int getPageHeight(int index) {
        return (int) box(index).getHeight();
    }

    @Implementation
    protected void retainPage(int index) {}

    @Implementation
    protected void releasePage(int index) {}

    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forms)
            throws IOException {
        // Only the bitmap width sets the scale: a 612-point-wide page drawn into a 1224-pixel
        // bitmap renders at 2.0.
        BufferedImage image = new PDFRenderer(document).renderImage(index, bitmap.getWidth() / box(index).getWidth());
        // Copies only the overlap, so a one-pixel rounding difference overruns neither the image
        // nor the bitmap.
        int width = Math.min(image.getWidth(), bitmap.getWidth());
        int height = Math.min(image.getHeight(), bitmap.getHeight());
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    @Implementation
    protected void ensurePdfDestroyed() throws IOException {
        // The null check lets a repeated destroy call pass without error.
        if (document != null) document.close();
        document = null;
    }

    private PDRectangle box(int index) {
        return document.getPage(index).getCropBox();
    }
}
