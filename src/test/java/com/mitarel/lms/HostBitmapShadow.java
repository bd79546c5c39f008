package com.mitarel.lms;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * Host support (as a device has it): Robolectric's legacy Bitmap lacks createBitmap(DisplayMetrics, width, height,
 * config, hasAlpha, ColorSpace), which Compose calls to draw vector icons; without it the start driver's picture of a
 * screen with an icon fails. This adds that one call on top of the legacy shadow (robolectric.properties names it).
 */
@Implements(Bitmap.class)
public class HostBitmapShadow extends ShadowLegacyBitmap {
    @Implementation
    protected static Bitmap createBitmap(DisplayMetrics display, int width, int height, Bitmap.Config config,
                                         boolean hasAlpha, ColorSpace colorSpace) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, config, hasAlpha, colorSpace);
        if (display != null) bitmap.setDensity(display.densityDpi);
        return bitmap;
    }
}
