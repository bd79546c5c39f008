/*
 * Reacts to focus events for an editor and keeps EditorState's focus flag and input session in
 * step with them. Only a change in focus does anything. The new value is written to state; a
 * session is started when the field is now focused, enabled and not read-only, and ended in every
 * other case. Gaining focus with a layout present launches FocusedLaunchBlock in scope, and losing
 * focus calls manager.e(null).
 */
package app.bookdetail;

public final class ReaderToggleHandler extends m5.k_2 implements l5.c_2 {
    public final EditorState state;
    public final boolean enabled;
    public final boolean readOnly;
    public final O0.z_2 inputService;
    public final O0.y_2 value;
    public final O0.l_2 options;
    public final O0.r_2 mapping;
    public final F.Q_2 manager;
    public final v5.u_2 scope;
    public final y.c_2 requester;

    public ReaderToggleHandler(EditorState state, boolean enabled, boolean readOnly, O0.z_2 inputService,
            O0.y_2 value, O0.l_2 options, O0.r_2 mapping, F.Q_2 manager, v5.u_2 scope, y.c_2 requester) {
        super(1);
        this.state = state;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.inputService = inputService;
        this.value = value;
        this.options = options;
        this.mapping = mapping;
        this.manager = manager;
        this.scope = scope;
        this.requester = requester;
    }

    @Override
    public final Object b(Object obj) {
        g0.q_2 focus = (g0.q_2) obj;
        EditorState state = this.state;
        // Equal values return at once, so a repeated event with the same focus never restarts or
        // ends the session.
        if (state.isFocused() != focus.a()) {
            Boolean focused = focus.a();
            // The new value is written before isFocused() is read back, so the session choice
            // below uses the updated state.
            state.focusedState.setValue(focused);
            boolean nowFocused = state.isFocused();
            O0.r_2 mapping = this.mapping;
            O0.y_2 value = this.value;
            // Start or stop the input session when focus changes
            if (nowFocused && enabled && !readOnly) {
                O0.l_2 options = this.options;
                EditorHelpers.startSession(inputService, state, value, options, mapping);
            } else {
                // This also runs when the field is focused but disabled or read-only, so such a
                // field never keeps a session.
                EditorHelpers.endSession(state);
            }
            if (focus.a()) {
                EditorLayout layout = state.layout();
                // Without a layout, gaining focus still starts the session but launches no block.
                if (layout != null) {
                    FocusedLaunchBlock block = new FocusedLaunchBlock(requester, value, state, layout, mapping, null);
                    // FocusedLaunchBlock receives requester, value, state, the current layout and
                    // mapping, and is launched in scope with null and 3.
                    v5.w_2.s(scope, null, block, 3);
                }
            }
            if (!focus.a()) {
                manager.e(null);
            }
        }
        return X4.o_2.a;
    }
}
