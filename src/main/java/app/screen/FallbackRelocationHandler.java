/*
 * Handles relocation without a responder by asking the Android view that hosts the layout node to
 * show the rect. The rect is shifted by the offset that A returns for the container's origin and
 * cut to whole pixels. A null rect skips the request, and the call never suspends.
 */
package app.screen;

import X4.o_2;

import z0.LayoutCoordinates;
import z0.l_2;

public final class FallbackRelocationHandler implements RelocationHandler {
    public final l_2 layoutNode;

    public FallbackRelocationHandler(l_2 node) {
        this.layoutNode = node;
    }

    @Override
    public final Object bringIntoView(LayoutCoordinates containerCoordinates, l5.Function0 rect, d5.c_2 continuation) {
        android.view.View view = z0.f_2.v(layoutNode);
        long localOffset = containerCoordinates.A(0L);
        h0.Rect currentRect = (h0.Rect) rect.a();
        h0.Rect boundsRect = currentRect != null ? currentRect.h(localOffset) : null;
        if (boundsRect != null) {
            view.requestRectangleOnScreen(new android.graphics.Rect((int) boundsRect.a, (int) boundsRect.b, (int) boundsRect.c, (int) boundsRect.d), false);
        }
        return o_2.a;
    }
}
