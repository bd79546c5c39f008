/*
 * Keeps a chain of text-field states linked through each node's m field, with current as the
 * newest node. push clears dirty and ignores a state equal to the head. It overwrites the head
 * when only non-text parts differ, and otherwise adds a new head and counts its text toward
 * totalLength. Once that total passes 100000, push cuts the last node off the chain.
 */
package app.bookdetail;

public final class EditHistory {
    public D.v_2 current;
    public Long marker;
    public boolean dirty;
    public D.v_2 pending;
    public int totalLength;

    public final void push(O0.y_2 state) {
        dirty = false;
        D.v_2 head = this.current;
        // An identical state changes nothing beyond the dirty flag cleared above.
        if (!state.equals(head != null ? (O0.y_2) head.n : null)) {
            I0.f_2 text = state.a;
            String content = text.a;
            D.v_2 latest = this.current;
            // Equal text with a different state, such as a moved selection, replaces the head's
            // value in place instead of adding an entry.
            if (m5.j_2.a(content, latest != null ? ((O0.y_2) latest.n).a.a : null)) {
                D.v_2 entry = this.current;
                if (entry != null) {
                    entry.n = state;
                    return;
                }
            } else {
                D.v_2 previous = this.current;
                this.current = new D.v_2(previous, 2, state);
                // Adding a new entry always clears pending.
                pending = null;
                int total = this.totalLength;
                // Once the stored text grows past the limit, the oldest entry is dropped.
                if ((this.totalLength = text.a.length() + total) > 100000) {
                    D.v_2 node = this.current;
                    if ((node != null ? (D.v_2) node.m : null) != null) {
                        // For the chain A→B→C, node starts at A, moves to B because C exists, then
                        // stops because C has no successor, so B.m is set to null and C is
                        // dropped.
                        while (true) {
                            D.v_2 next;
                            D.v_2 afterNext;
                            if (node != null && (next = (D.v_2) node.m) != null) {
                                afterNext = (D.v_2) next.m;
                            } else {
                                afterNext = null;
                            }
                            if (afterNext == null) {
                                break;
                            }
                            node = (D.v_2) node.m;
                        }
                        if (node == null) {
                            return;
                        }
                        node.m = null;
                        return;
                    }
                }
            }
        }
    }
}
