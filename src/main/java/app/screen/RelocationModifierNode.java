/*
 * Node that keeps itself in the children list of the ChildDispatch held in registration. n0
 * removes and then re-adds it, o0 removes it, and nothing happens while registration is null.
 */
package app.screen;

import b0.p_2;

public final class RelocationModifierNode extends p_2 {
    public ChildDispatch registration;

    @Override
    public final void n0() {
        ChildDispatch childRegistry = registration;
        // Re-registers this node so it appears only once in the requester's list.
        if (childRegistry != null) {
            childRegistry.children.m(this);
        }
        if (childRegistry != null) {
            childRegistry.children.b(this);
        }
        registration = childRegistry;
    }

    @Override
    public final void o0() {
        ChildDispatch childRegistry = registration;
        if (childRegistry != null) {
            childRegistry.children.m(this);
        }
    }

    @Override
    public final boolean k0() {
        return false;
    }
}
