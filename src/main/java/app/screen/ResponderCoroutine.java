/*
 * Coroutine body that bringIntoView starts inside a scope. k makes a fresh copy with the same
 * node, coordinates, rect lambda and requester and stores the scope it is given; i builds that
 * copy and runs n with unit. n launches two children in the scope: first ParameterizedViewLambda
 * with the node, coordinates and rect, then BringIntoViewAction with the node and requester. n
 * returns what the second w_2.s call returns and has no suspension point of its own.
 */
package app.screen;

import A0.v1_2;

import M5.l_2;

import X4.o_2;

import v5.u_2;
import v5.w_2;

import z0.LayoutCoordinates;

public final class ResponderCoroutine extends d5.i_2 implements l5.e_2 {
    public final LayoutCoordinates coordinates;
    public final BringIntoViewResponderNode node;
    public final m5.k_2 localRect;
    public final v1_2 requester;
    public Object scope;

    public ResponderCoroutine(BringIntoViewResponderNode node, LayoutCoordinates layoutCoordinates, l5.Function0 localRect, v1_2 requester, b5.d_2 completion) {
        super(2, completion);
        this.node = node;
        this.coordinates = layoutCoordinates;
        this.localRect = (m5.k_2) localRect;
        this.requester = requester;
    }

    @Override
    public final b5.d_2 k(b5.d_2 completion, Object obj) {
        m5.k_2 localRect = this.localRect;
        v1_2 requester = this.requester;
        LayoutCoordinates coordinates = this.coordinates;
        ResponderCoroutine responderCoroutine = new ResponderCoroutine(this.node, coordinates, (l5.Function0) localRect, requester, completion);
        // n reads the scope from this field, so it must be set before n runs, as i ensures.
        responderCoroutine.scope = obj;
        return responderCoroutine;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u_2 coroutineScope = (u_2) obj;
        return ((ResponderCoroutine) k((b5.d_2) obj2, coroutineScope)).n(o_2.a);
    }

    @Override
    public final Object n(Object obj) {
        l_2.L(obj);
        u_2 coroutineScope = (u_2) this.scope;
        LayoutCoordinates coordinates = this.coordinates;
        m5.k_2 localRect = this.localRect;
        BringIntoViewResponderNode node = this.node;
        w_2.s(coroutineScope, null, new ParameterizedViewLambda(node, coordinates, (l5.Function0) localRect, null), 3);
        v1_2 requester = this.requester;
        return w_2.s(coroutineScope, null, new BringIntoViewAction(node, requester, null), 3);
    }
}
