/*
 * Release callback for one held resource: variant 0 recycles a Bitmap, and every other variant
 * casts the resource to ExoPlayer and then J1.E_2 and calls R on it.
 */
package app.session;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.ExoPlayer;

public final class ResourceReleaser implements P.F_2 {
    public final int variant;
    public final Object resource;

    public ResourceReleaser(int variant, Object resource) {
        this.variant = variant;
        this.resource = resource;
    }

    @Override
    public final void a() {
        switch (this.variant) {
            case 0:
                // Because of this check, running the callback again on an already recycled bitmap
                // does nothing.
                if (!((Bitmap) this.resource).isRecycled()) {
                    ((Bitmap) this.resource).recycle();
                    return;
                }
                return;
            default:
                ((J1.E_2) (ExoPlayer) this.resource).R();
                return;
        }
    }
}
