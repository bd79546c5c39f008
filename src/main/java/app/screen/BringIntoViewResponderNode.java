/*
 * Modifier node that answers relocation requests and is looked up by the shared key. It records
 * through C that it has been positioned. Until then, or while it is detached, computeLocalRect
 * returns null. bringIntoView pairs a v1_2 requester with a ResponderCoroutine and runs them
 * inside w_2.g, so the call can suspend until that work ends.
 */
package app.screen;

import A0.v1_2;

import V2.A_2;

import X4.o_2;

import b0.p_2;

import r.l_2;

import v5.w_2;

import x0.r_2;

import z0.LayoutCoordinates;
import z0.o0_2;
import z0.v_2;

public final class BringIntoViewResponderNode extends p_2 implements RelocationHandler, v_2, o0_2 {
    public static final S3.g_2 key = new S3.g_2(27);
    /**
     * Set once C reports coordinates; nothing in this class clears it.
     */
    public boolean positioned;
    public l_2 pending;

    public static final h0.Rect computeLocalRect(BringIntoViewResponderNode bringIntoViewResponderNode, LayoutCoordinates containerCoordinates, l5.Function0 rect) {
        // Null while the node is detached (x false) or before C has run.
        if (!bringIntoViewResponderNode.x || !bringIntoViewResponderNode.positioned) {
            return null;
        }
        LayoutCoordinates currentCoordinates = (LayoutCoordinates) z0.f_2.s(bringIntoViewResponderNode);
        if (!containerCoordinates.E0().x) {
            containerCoordinates = null;
        }
        if (containerCoordinates == null) {
            return null;
        }
        h0.Rect localBounds = (h0.Rect) rect.a();
        if (localBounds == null) {
            return null;
        }
        // The rect is shifted by the top-left corner of the box that H gives for the container in
        // this node's coordinates. For example, a box starting at (0, 120) moves a rect at (10, 5)
        // to (10, 125).
        h0.Rect localRect = currentCoordinates.H(containerCoordinates, false);
        return localBounds.h(A_2.b(localRect.a, localRect.b));
    }

    @Override
    public final Object w() {
        return key;
    }

    @Override
    public final boolean k0() {
        return false;
    }

    @Override
    public final void C(r_2 coordinates) {
        this.positioned = true;
    }

    @Override
    public final void A(long size) {
    }

    @Override
    public final Object bringIntoView(LayoutCoordinates containerCoordinates, l5.Function0 rect, d5.c_2 continuation) {
        v1_2 trackingRequester = new v1_2(this, containerCoordinates, rect);
        Object coroutineScopeResult = w_2.g(new ResponderCoroutine(this, containerCoordinates, rect, trackingRequester, null), continuation);
        // The suspension marker goes back to the caller as is; every other outcome is reported as
        // unit.
        return coroutineScopeResult == app.nullcheck.CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineScopeResult : o_2.a;
    }
}
