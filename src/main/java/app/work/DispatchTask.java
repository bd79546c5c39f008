package app.work;



import P.T_2;
import P.d0_2;

import X4.o_2;

import Y4.w_2;

import b.t_2;

import b0.p_2;

import g0.r_2;

import app.lambdas.O_2;

import j$.time.ZoneId;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import m5.j_2;
import m5.k_2;


import o0.C_2;

import app.ui.K_2;


import app.broadcast.LearnerLiveSections;
import app.broadcast.LiveSessions;
import app.broadcast.SectionMode;
import app.session.LiveRecordingItem;
import app.session.LiveSessionItem;
import app.session.NativeUpdateUiState;


import v5.u_2;

import x0.D_2;
import x0.Y_2;
import x0.v_2;

import z0.E_2;
import z0.I;
import z0.J;
import z0.m_2;

/**
 * One zero-argument action class with a switch on kind. The payload is cast to a different type in
 * each case, so kind and payload type must match at construction or a ClassCastException is
 * thrown.
 */
public final class DispatchTask extends k_2 implements l5.a_2 {
    public final Object payload;
    public final int kind;

    public DispatchTask(int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object a() {
        String label = null;
        int index = 0;
        switch (kind) {
            // Kinds 0, 5, 7, 8, 11, 12, 13, 16 and 20 are library code as well (compose-ui node/layout/modifier-local internals,
            // e.g. 13 = ModifierLocalManager.invalidate, built only by the library copy app/moderation/DirtyTracker); their
            // bodies use members the map does not name. Kept as comments like kinds 2, 4, 6, 10.
            // case 0: {
            //     // The flag is set before the listener runs, so the listener already sees it set.
            //     // Without a listener only the flag changes.
            //     t_2 callback = (DelegatingCallback) this.payload;
            //     callback.a = true;
            //     m5.h_2 listener = callback.c;
            //     if (listener != null) {
            //         l5.a_2 action = (l5.a_2) listener;
            //         action.a();
            //     }
            //     return o_2.a;
            // }
            case 1:
                return o.d_2.h(((u_2) this.payload).s());
            // Kinds 2, 4, 6 and 10 are library code R8 merged into this group (types the map does not name; 10 is DataStore's
            // preferences file check) and kinds 14/15 read classes of another app version that this tree lacks (B3.i1_2,
            // ui.ScreenHost). Nothing in the app builds them; kept as comments.
            // case 2:
            //     return ((e0_2) this.payload).b();
            case 3: {
                C_2 owner = (C_2) this.payload;
                int expected = owner.w;
                d0_2 counter = owner.t;
                // The counter moves only while it still equals the owner's expected value. A task
                // whose owner has moved on therefore leaves the counter unchanged.
                if (expected == counter.g()) {
                    counter.h(counter.g() + 1);
                }
                return o_2.a;
            }
            // case 4:
            //     ((x_2) this.payload).F.a();
            //     return Boolean.TRUE;
            // case 5: {
            //     // Searches the node chain first, then the attached children, for the first r_2 node.
            //     p_2 owner = (K_2) this.payload;
            //     p_2 current = owner.l;
            //     R.d_2 stack = null;
            //     while (true) {
            //         g0.h_2 mode = g0.h_2.r;
            //         Boolean outcome;
            //         found:
            //         {
            //             if (current == null) {
            //                 p_2 root = owner.l;
            //                 if (!root.x) {
            //                     throw new IllegalStateException("visitChildren called on an unattached node");
            //                 }
            //                 // The worklist is read from its last slot (index n - 1), so entries
            //                 // are visited last-in first-out.
            //                 p_2[] slots = new p_2[16];
            //                 R.d_2 queue = new R.d_2(slots);
            //                 p_2 child = root.q;
            //                 if (child == null) {
            //                     z0.f_2.b(queue, root);
            //                 } else {
            //                     queue.b(child);
            //                 }
            //                 search:
            //                 while (queue.l()) {
            //                     p_2 entry = (p_2) queue.n(queue.n - 1);
            //                     if ((entry.o_3 & 1024) == 0) {
            //                         z0.f_2.b(queue, entry);
            //                         continue;
            //                     }
            //                     for (; entry != null; entry = entry.q) {
            //                         if ((entry.n & 1024) != 0) {
            //                             R.d_2 pending = null;
            //                             while (entry != null) {
            //                                 if (entry instanceof r_2) {
            //                                     r_2 target = (r_2) entry;
            //                                     // When v0().a is set, B decides the result. A null
            //                                     // answer stops the search with index still 0, so the
            //                                     // result is false.
            //                                     if (target.v0().a) {
            //                                         outcome = g0.d_2.B(target, 7);
            //                                         if (outcome != null) {
            //                                             break found;
            //                                         }
            //                                         break search;
            //                                     }
            //                                     index = g0.d_2.i(target, 7, mode) ? 1 : 0;
            //                                     break search;
            //                                 }
            //                                 // A node with exactly one matching delegate is
            //                                 // followed into it directly. With two or more, all of
            //                                 // them go onto pending and entry is cleared.
            //                                 if ((entry.n & 1024) != 0 && (entry instanceof m_2)) {
            //                                     p_2 delegate = ((m_2) entry).z;
            //                                     int matches = 0;
            //                                     for (; delegate != null; delegate = delegate.q) {
            //                                         if ((delegate.n & 1024) != 0) {
            //                                             if (++matches == 1) {
            //                                                 entry = delegate;
            //                                             } else {
            //                                                 if (pending == null) {
            //                                                     pending = new R.d_2(new p_2[16]);
            //                                                 }
            //                                                 if (entry != null) {
            //                                                     pending.b(entry);
            //                                                     entry = null;
            //                                                 }
            //                                                 pending.b(delegate);
            //                                             }
            //                                         }
            //                                     }
            //                                     if (matches == 1) {
            //                                         continue;
            //                                     }
            //                                 }
            //                                 entry = z0.f_2.f(pending);
            //                             }
            //                             break;
            //                         }
            //                     }
            //                 }
            //                 // The outer loop ends here with index as the search set it, or 0 when
            //                 // nothing matched.
            //                 break;
            //             }
            //             if (!(current instanceof r_2)) {
            //                 // With delegates A, B and C all matching, current is first set to A.
            //                 // At the second match A and B are pushed, then C, so the stack holds
            //                 // A, B, C and current is null.
            //                 if ((current.n & 1024) != 0 && (current instanceof m_2)) {
            //                     p_2 delegate = ((m_2) current).z;
            //                     int matches = 0;
            //                     for (; delegate != null; delegate = delegate.q) {
            //                         if ((delegate.n & 1024) != 0) {
            //                             if (++matches == 1) {
            //                                 current = delegate;
            //                             } else {
            //                                 if (stack == null) {
            //                                     stack = new R.d_2(new p_2[16]);
            //                                 }
            //                                 if (current != null) {
            //                                     stack.b(current);
            //                                     current = null;
            //                                 }
            //                                 stack.b(delegate);
            //                             }
            //                         }
            //                     }
            //                     if (matches == 1) {
            //                         continue;
            //                     }
            //                 }
            //                 // Without a single delegate to follow, the next node comes from the
            //                 // stack via z0.f_2.f.
            //                 current = z0.f_2.f(stack);
            //                 continue;
            //             }
            //             r_2 target = (r_2) current;
            //             if (!target.v0().a) {
            //                 index = g0.d_2.i(target, 7, mode) ? 1 : 0;
            //                 break;
            //             }
            //             outcome = g0.d_2.B(target, 7);
            //             if (outcome == null) {
            //                 break;
            //             }
            //         }
            //         index = outcome.booleanValue() ? 1 : 0;
            //         break;
            //     }
            //     // The result is true only when a matching node answered true.
            //     return index != 0;
            // }
            // case 6: {
            //     Object lock = N_2.d;
            //     File file = (File) this.payload;
            //     // The removal runs under N_2.d so it does not overlap other code holding that
            //     // lock. The keys are absolute paths, so a relative File finds the same entry.
            //     synchronized (lock) {
            //         N_2.c.remove(file.getAbsolutePath());
            //         return o_2.a;
            //     }
            // }
            // case 7:
            //     return ((s0.d_2) this.payload).c;
            // case 8:
            //     return ((s0.g_2) this.payload).v0();
            case 9:
                return this.payload;
            // case 10: {
            //     File file = (File) ((s) this.payload).a();
            //     String name = file.getName();
            //     j_2.d(name, "getName(...)");
            //     // The name must give the extension preferences_pb. Any other name throws before a
            //     // path is returned.
            //     if (!u5.g_2.W0(name, '.', "").equals("preferences_pb")) {
            //         String message = new StringBuilder().append("File extension for file: ").append(file).append(" does not match required extension for Preferences file: ").append("preferences_pb").toString();
            //         throw new IllegalStateException(message.toString());
            //     }
            //     File absoluteFile = file.getAbsoluteFile();
            //     j_2.d(absoluteFile, "file.absoluteFile");
            //     return absoluteFile;
            // }
            // case 11: {
            //     w_2 empty = w_2.l;
            //     Y.k_2 source = (Y.k_2) this.payload;
            //     return new x.N_2(source, empty);
            // }
            // case 12: {
            //     D_2 delegate = ((Y_2) this.payload).a();
            //     z0.D_2 owner = delegate.l;
            //     int count = ((R.a_2) owner.p()).l.n;
            //     // Entries are marked only when y differs from the owner's current child count. The
            //     // owner is requested again only if I.d is not already set.
            //     if (delegate.y != count) {
            //         Iterator iterator = delegate.q.entrySet().iterator();
            //         while (iterator.hasNext()) {
            //             v_2 entry = (v_2) ((Map.Entry) iterator.next()).getValue();
            //             entry.d = true;
            //         }
            //         if (!owner.I.d) {
            //             z0.D_2.T(owner, false, 7);
            //         }
            //     }
            //     return o_2.a;
            // }
            // case 13: {
            //     y0.c_2 tracker = (y0.c_2) this.payload;
            //     tracker.f = false;
            //     // The set holds each changed node once, so x0 runs at most once per node even when
            //     // several keys reach it.
            //     HashSet set = new HashSet();
            //     R.d_2 layoutNodes = tracker.d;
            //     int layoutCount = layoutNodes.n;
            //     R.d_2 layoutKeys = tracker.e;
            //     if (layoutCount > 0) {
            //         Object[] layoutItems = layoutNodes.l;
            //         int position = 0;
            //         do {
            //             z0.D_2 layoutNode = (z0.D_2) layoutItems[position];
            //             // d and e are parallel lists: the key at a position belongs to the layout
            //             // node at the same position.
            //             y0.h_2 key = (y0.h_2) layoutKeys.l[position];
            //             p_2 head = (p_2) layoutNode.H.f;
            //             // Heads with x false are skipped, but their entries are still cleared
            //             // below.
            //             if (head.x) {
            //                 y0.c_2.b(head, key, set);
            //             }
            //         } while (++position < layoutCount);
            //     }
            //     // Both parallel lists are cleared together so they stay aligned.
            //     layoutNodes.g();
            //     layoutKeys.g();
            //     R.d_2 modifierNodes = tracker.b;
            //     int modifierCount = modifierNodes.n;
            //     R.d_2 modifierKeys = tracker.c;
            //     if (modifierCount > 0) {
            //         Object[] modifierItems = modifierNodes.l;
            //         do {
            //             // index is still 0 here, because case 13 never changes it before this
            //             // loop.
            //             p_2 modifierNode = (z0.c_2) modifierItems[index];
            //             y0.h_2 key = (y0.h_2) modifierKeys.l[index];
            //             if (modifierNode.x) {
            //                 y0.c_2.b(modifierNode, key, set);
            //             }
            //         } while (++index < modifierCount);
            //     }
            //     modifierNodes.g();
            //     modifierKeys.g();
            //     Iterator pending = set.iterator();
            //     while (pending.hasNext()) {
            //         z0.c_2 changed = (z0.c_2) pending.next();
            //         changed.x0();
            //     }
            //     return o_2.a;
            // }
            // case 14: {
            //     i1_2 progress = (i1_2) this.payload;
            //     // The ratio is k/l with bounds 0 and 1, so k=3 and l=4 gives 0.75. With float
            //     // division, l=0 gives Infinity or NaN, not an exception.
            //     return s4.b_2.B((float) progress.k / (float) progress.l, 0.0F, 1.0F);
            // }
            // case 15: {
            //     ScreenState state = (ScreenState) ((ScreenHost) this.payload).model.state.getValue();
            //     return state.content;
            // }
            // case 16: {
            //     z0.K_2 layoutState = ((z0.D_2) this.payload).I;
            //     layoutState.r.G_2 = true;
            //     I lookahead = layoutState.s;
            //     if (lookahead != null) {
            //         // The lookahead gets the same flag only when one exists.
            //         lookahead.D = true;
            //     }
            //     return o_2.a;
            // }
            case 17: {
                J delegate = (J) this.payload;
                z0.K_2 layoutState = delegate.Q;
                layoutState.k = 0;
                R.d_2 children = layoutState.a.v();
                int childCount = children.n;
                if (childCount > 0) {
                    Object[] childItems = children.l;
                    int position = 0;
                    do {
                        z0.D_2 childNode = (z0.D_2) childItems[position];
                        J childDelegate = childNode.I.r;
                        // The previous index r takes s, and s is reset to Integer.MAX_VALUE. A
                        // child that is not placed again keeps that marker, and state 2 becomes 3.
                        childDelegate.r = childDelegate.s;
                        childDelegate.s = Integer.MAX_VALUE;
                        childDelegate.D = false;
                        if (childDelegate.v == 2) {
                            childDelegate.v = 3;
                        }
                    } while (++position < childCount);
                }
                z0.K_2 currentState = delegate.Q;
                R.d_2 alignmentChildren = currentState.a.v();
                int alignmentCount = alignmentChildren.n;
                if (alignmentCount > 0) {
                    Object[] alignmentItems = alignmentChildren.l;
                    int position = 0;
                    do {
                        E_2 lines = ((z0.D_2) alignmentItems[position]).I.r.E;
                        // d is cleared before the pass and copied into e afterwards, so e reflects
                        // only this pass.
                        lines.d = false;
                    } while (++position < alignmentCount);
                }
                delegate.D().n0().b();
                z0.D_2 owner = currentState.a;
                R.d_2 placed = owner.v();
                int placedCount = placed.n;
                if (placedCount > 0) {
                    Object[] placedItems = placed.l;
                    int position = 0;
                    do {
                        z0.D_2 childNode = (z0.D_2) placedItems[position];
                        // A child whose recorded index differs from t() makes the owner run J and
                        // y. A child still at Integer.MAX_VALUE also gets j0.
                        if (childNode.I.r.r != childNode.t()) {
                            owner.J();
                            owner.y();
                            if (childNode.t() == Integer.MAX_VALUE) {
                                childNode.I.r.j0();
                            }
                        }
                    } while (++position < placedCount);
                }
                R.d_2 finished = owner.v();
                int finishedCount = finished.n;
                if (finishedCount > 0) {
                    Object[] finishedItems = finished.l;
                    // index is still 0 here, because nothing earlier in case 17 changes it.
                    do {
                        E_2 lines = ((z0.D_2) finishedItems[index]).I.r.E;
                        lines.e = lines.d;
                    } while (++index < finishedCount);
                }
                return o_2.a;
            }
            case 18: {
                z0.K_2 layoutState = (z0.K_2) this.payload;
                layoutState.a().b(layoutState.t);
                return o_2.a;
            }
            case 19: {
                z0.Y_2 wrapped = ((z0.Y_2) this.payload).y;
                if (wrapped != null) {
                    wrapped.K0();
                }
                return o_2.a;
            }
            // case 20: {
            //     O_2 scope = z0.Y_2.P;
            //     l5.c_2 block = (l5.c_2) this.payload;
            //     block.b(scope);
            //     // A is recomputed after the block runs, so it reflects the x, z and y the block
            //     // left.
            //     scope.A = scope.v.p(scope.x, scope.z, scope.y);
            //     return o_2.a;
            // }
            case 21: {
                Integer volumePercent = (Integer) this.payload;
                // Percent to fraction with no bounds applied: 75 gives 0.75 and 150 gives 1.5.
                return (float) volumePercent.intValue() / 100.0F;
            }
            case 22: {
                ZoneId zone = LiveSessions.bangkokZone;
                LiveSessionItem entry = (LiveSessionItem) this.payload;
                LiveRecordingItem eventLabel = LiveSessions.pickPrimaryEntry(entry);
                if (eventLabel != null) {
                    label = eventLabel.id;
                }
                // A missing entry or label gives an empty string, never null.
                return P.d_2.J(label == null ? "" : label, T_2.q);
            }
            case 23: {
                Boolean flag = Boolean.FALSE;
                l5.c_2 target = (l5.c_2) this.payload;
                target.b(flag);
                return o_2.a;
            }
            case 24: {
                ZoneId zone = LiveSessions.bangkokZone;
                LearnerLiveSections sections = (LearnerLiveSections) this.payload;
                // Replay when nothing is live but another section has content.
                boolean hasOtherSections = !sections.processing.isEmpty() || !sections.unavailable.isEmpty() || !sections.recordings.isEmpty();
                // For example, live empty and older non-empty gives REPLAY. Live empty and every
                // other section empty gives LIVE.
                SectionMode result = sections.nextLive.isEmpty() && hasOtherSections ? SectionMode.REPLAY : SectionMode.LIVE;
                return P.d_2.J(result.name(), T_2.q);
            }
            // Every kind above 24 lands here and needs a NativeUpdateUiState payload.
            default: {
                NativeUpdateUiState setting = (NativeUpdateUiState) this.payload;
                // The percent is bounded by 0 and 100 before scaling, so 40 gives 0.4.
                return s4.b_2.C(setting.progress, 0, 100) / 100.0F;
            }
        }
    }
}
