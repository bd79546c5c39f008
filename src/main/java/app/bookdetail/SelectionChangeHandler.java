/*
 * Receives new coordinates for the editor and spreads them through EditorState. They are always
 * stored on state and on the current layout's innerCoordinates. When enabled, handle visibility
 * and trackedValue are refreshed according to the handle mode, and layout listeners are notified.
 * Then, if a session exists, the field is focused and the layout has usable coordinates, the inner
 * and outer bounds are sent to that session.
 */
package app.bookdetail;

import A0.E1_2;
import A0.F1_2;

public final class SelectionChangeHandler extends m5.k_2 implements l5.c_2 {
    public final EditorState state;
    public final boolean enabled;
    public final E1_2 host;
    public final F.Q_2 manager;
    public final O0.y_2 value;
    public final O0.r_2 mapping;

    public SelectionChangeHandler(EditorState state, boolean enabled, E1_2 host, F.Q_2 manager, O0.y_2 value,
            O0.r_2 mapping) {
        super(1);
        this.state = state;
        this.enabled = enabled;
        this.host = host;
        this.manager = manager;
        this.value = value;
        this.mapping = mapping;
    }

    @Override
    public final Object b(Object obj) {
        x0.r_2 coordinates = (x0.r_2) obj;
        EditorState state = this.state;
        // The coordinates are stored before the enabled check, so a disabled field still tracks
        // its position.
        state.coordinates = coordinates;
        EditorLayout layout = state.layout();
        if (layout != null) {
            layout.innerCoordinates = coordinates;
        }
        if (enabled) {
            HandleMode mode = state.handleMode();
            HandleMode selection = HandleMode.Selection;
            O0.y_2 value = this.value;
            F.Q_2 manager = this.manager;
            P.h0_2 trackedValue = state.trackedValue;
            // In Selection mode the menu path calls manager.o() only when menuRequested is true
            // and the host's a() holds; in every other case manager.k() runs. Both handle flags
            // are then recomputed.
            if (mode == selection) {
                if ((Boolean) state.menuRequested.getValue() && ((F1_2) host).a()) {
                    manager.o();
                } else {
                    manager.k();
                }
                Boolean startVisible = a.a_2.x(manager, true);
                state.startVisible.setValue(startVisible);
                Boolean endVisible = a.a_2.x(manager, false);
                state.endVisible.setValue(endVisible);
                // In Selection mode trackedValue gets I0.I.b of the selection in value.b, while in
                // Cursor mode it gets the start-handle result; any other mode leaves it unchanged.
                trackedValue.setValue(I0.I.b(value.b));
            } else if (state.handleMode() == HandleMode.Cursor) {
                trackedValue.setValue(a.a_2.x(manager, true));
            }
            O0.r_2 mapping = this.mapping;
            // notifyLayout runs after the handle updates, so it sees the refreshed state.
            EditorHelpers.notifyLayout(state, value, mapping);
            // Report the new layout bounds to the active input session
            EditorLayout currentLayout = state.layout();
            if (currentLayout != null) {
                O0.C_2 session = state.session;
                if (session != null && state.isFocused()) {
                    x0.r_2 inner = currentLayout.innerCoordinates;
                    // Bounds are sent only when inner.n() holds and an outer coordinate set
                    // exists; otherwise the session keeps its previous bounds.
                    if (inner != null && inner.n()) {
                        x0.r_2 outer = currentLayout.outerCoordinates;
                        if (outer != null) {
                            A0.h0_2 transform = new A0.h0_2(7, inner);
                            h0.d_2 innerBounds = V2.A_2.O(inner);
                            h0.d_2 outerBounds = inner.H(outer, false);
                            // Only the session stored in session.a.b receives the update. A
                            // session that is no longer current gets nothing, even if state still
                            // refers to it.
                            if (m5.j_2.a((O0.C_2) session.a.b.get(), session)) {
                                I0.G result = currentLayout.result;
                                session.b.g(value, mapping, result, transform, innerBounds, outerBounds);
                            }
                        }
                    }
                }
            }
        }
        return X4.o_2.a;
    }
}
