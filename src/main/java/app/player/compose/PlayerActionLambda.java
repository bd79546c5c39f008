package app.player.compose;

import A0.R0_2;
// import A0.g0_2;
// import A0.k0_2;

import B.F0_2;
import B.a0_2;

import C1.Player;

import P.MutableState;
import P.f0_2;

import android.app.Dialog;
import android.graphics.Canvas;
import android.view.DragEvent;

import androidx.media3.ui.PlayerView;

import app.lambdas.Q_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

// import r.r0_2;

import v5.Y_2;

import app.session.LearningViewModel;
import app.session.LessonListLambda;
import app.session.ItemListContent;
import app.session.ListItemRenderer;
import app.session.NativeHomePayload;
import app.session.CourseDetail;
import app.session.LmsAppState;
import app.session.DiscussionPost;
import app.session.DiscussionReply;
import app.session.PopupUiKt;
import app.session.EmptyStateContent;

import z0.n0_2;
import z0.o0_2;

/**
 * One Function1 whose behaviour is picked by branch. The three slots hold that branch's captured
 * values, and each branch casts them to its own types. A constructor must therefore fill the slots
 * in the order its branch reads them, or the cast fails when the lambda runs.
 */
public final class PlayerActionLambda extends m5.Lambda implements l5.Function1 {
    public final int branch;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public PlayerActionLambda(androidx.lifecycle.v_2 owner, androidx.lifecycle.n_2 target, MutableState state) {
        super(1);
        this.branch = 16;
        this.primary = owner;
        this.secondary = target;
        this.tertiary = state;
    }

    /**
     * Branch 8 reads onFound from secondary and focusOwner from tertiary, so these two are stored
     * crosswise to the parameter order.
     */
    public PlayerActionLambda(g0.r_2 focusedNode, androidx.compose.ui.focus.b_2 focusOwner, l5.Function1 onFound) {
        super(1);
        this.branch = 8;
        this.primary = focusedNode;
        this.tertiary = focusOwner;
        this.secondary = onFound;
    }

    /**
     * Arguments arrive as primary, tertiary, secondary, which is not the field order. Swapping the
     * last two silently hands a branch the wrong objects.
     */
    public PlayerActionLambda(Object primary, Object tertiary, Object secondary, int branch) {
        super(1);
        this.branch = branch;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    // /**
    //  * flag is accepted but never stored; branch 13 reads only the list, the selected item and the
    //  * state.
    //  */
    // public PlayerActionLambda(ArrayList placeables, v.l_2 selected, boolean flag, MutableState state) {
    //     super(1);
    //     this.branch = 13;
    //     this.primary = placeables;
    //     this.secondary = selected;
    //     this.tertiary = state;
    // }

    @Override
    public final Object b(Object obj) {
        try {
            return invokeBranch(obj);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unwrapped,
        // checked or not. Nothing is ever returned.
        throw (T) cause;
    }

    private Object invokeBranch(Object obj) {
        switch (this.branch) {
            case 0: {
                PlayerView playerView = (PlayerView) obj;
                m5.Intrinsics.e(playerView, "view");
                ((MutableState) this.tertiary).setValue(playerView);
                // The view is recorded every time, but it receives the player only while no Dialog
                // is held; otherwise the player is left where it is.
                if (((Dialog) ((MutableState) this.secondary).getValue()) == null) {
                    playerView.setPlayer((Player) this.primary);
                }
                return X4.Unit.a;
            }
            case 1: {
                O0.y_2 fieldValue = (O0.y_2) obj;
                MutableState valueState = (MutableState) this.tertiary;
                MutableState textState = (MutableState) this.secondary;
                valueState.setValue(fieldValue);
                // Compared before textState is overwritten. The callback then fires only when the
                // text string differs, while value changes that keep the text still update
                // valueState.
                boolean textChanged = !m5.Intrinsics.a((String) textState.getValue(), fieldValue.a.a);
                String text = fieldValue.a.a;
                textState.setValue(text);
                if (textChanged) {
                    ((l5.Function1) this.primary).b(text);
                }
                return X4.Unit.a;
            }
            // Kinds 2 (text field selection drawing), 3 (text input session update; built only by FullscreenCallbackLambda's
            // library kind 1), 7 (drag-and-drop target search), 10, 11, 12 (offset/padding placement) are library code as well;
            // their bodies use members the map does not name. Kept as comments.
            // case 2: {
            //     k0.d_2 drawScope = (k0.d_2) obj;
            //     a0_2 manager = (a0_2) this.primary;
            //     F0_2 layoutProxy = manager.d();
            //     if (layoutProxy != null) {
            //         i0.r_2 drawCanvas = drawScope.Q().j();
            //         // Priority: a non-collapsed highlight range wins; else a non-collapsed preview
            //         // range; else the selection held in tertiary. Ranges are mapped through
            //         // offsetMapping, and a range that maps to start == end draws nothing.
            //         long highlightRange = ((I0.I) manager.x.getValue()).a;
            //         long previewRange = ((I0.I) manager.y.getValue()).a;
            //         long highlightColor = manager.w;
            //         boolean highlightCollapsed = I0.I.b(highlightRange);
            //         I0.G layoutResult = layoutProxy.a;
            //         O0.r_2 offsetMapping = (O0.r_2) this.secondary;
            //         R3.p_2 paint = manager.v;
            //         I0.F_2 layoutInput = layoutResult.a;
            //         if (highlightCollapsed) {
            //             if (!I0.I.b(previewRange)) {
            //                 long color = layoutInput.b.b();
            //                 i0.u_2 colorValue = new i0.u_2(color);
            //                 // A packed color of 16 is treated as absent and replaced by i0.u_2.b.
            //                 if (color == 16) {
            //                     colorValue = null;
            //                 }
            //                 long baseColor;
            //                 if (colorValue != null) {
            //                     baseColor = colorValue.a;
            //                 } else {
            //                     baseColor = i0.u_2.b;
            //                 }
            //                 // The preview keeps the base color at a fifth of its alpha, e.g. alpha
            //                 // 1.0 becomes 0.2.
            //                 paint.g(i0.u_2.b(i0.u_2.d(baseColor) * 0.2f, baseColor));
            //                 int start = offsetMapping.i(I0.I.e(previewRange));
            //                 int end = offsetMapping.i(I0.I.d(previewRange));
            //                 if (start != end) {
            //                     drawCanvas.l(layoutResult.j(start, end), paint);
            //                 }
            //             } else {
            //                 long selection = ((O0.y_2) this.tertiary).b;
            //                 if (!I0.I.b(selection)) {
            //                     paint.g(highlightColor);
            //                     int start = offsetMapping.i(I0.I.e(selection));
            //                     int end = offsetMapping.i(I0.I.d(selection));
            //                     if (start != end) {
            //                         drawCanvas.l(layoutResult.j(start, end), paint);
            //                     }
            //                 }
            //             }
            //         } else {
            //             paint.g(highlightColor);
            //             int start = offsetMapping.i(I0.I.e(highlightRange));
            //             int end = offsetMapping.i(I0.I.d(highlightRange));
            //             if (start != end) {
            //                 drawCanvas.l(layoutResult.j(start, end), paint);
            //             }
            //         }
            //         long size = layoutResult.c;
            //         I0.n_2 paragraphs = layoutResult.b;
            //         // size packs width in the high 32 bits and height in the low 32. For example,
            //         // 0x0000012C_000000C8 gives width 300 and height 200.
            //         float width = (int) (size >> 32);
            //         float paragraphWidth = paragraphs.d;
            //         // Clip to the layout size when the text exceeds it
            //         boolean clip = ((width < paragraphWidth) || paragraphs.c || ((int) (size & 4294967295L)) < paragraphs.e) && layoutInput.f != 3;
            //         if (clip) {
            //             // This f() is paired with the b() in the finally block, so the pair stays
            //             // balanced even if drawing throws.
            //             drawCanvas.f();
            //             drawCanvas.p(W2.s.d(0L, b4.b_2.b((int) (size >> 32), (int) (size & 4294967295L))));
            //         }
            //         I0.B_2 style = layoutInput.b.a;
            //         T0.j_2 decoration = style.m;
            //         // Style parts that are null fall back to fixed defaults, so drawing never
            //         // receives null for decoration, shadow or draw style.
            //         if (decoration == null) {
            //             decoration = T0.j_2.b;
            //         }
            //         Q_2 shadow = style.n;
            //         if (shadow == null) {
            //             shadow = Q_2.d;
            //         }
            //         k0.e_2 drawStyle = style.p;
            //         if (drawStyle == null) {
            //             drawStyle = k0.g_2.a;
            //         }
            //         try {
            //             T0.m_2 brushStyle = style.a;
            //             i0.p_2 brush = brushStyle.c();
            //             T0.l_2 unspecified = T0.l_2.a;
            //             if (brush != null) {
            //                 // Alpha comes from brushStyle only when it is not the unspecified
            //                 // style; otherwise it is 1.0.
            //                 I0.n_2.g(paragraphs, drawCanvas, brush, brushStyle != unspecified ? brushStyle.a() : 1.0f, shadow, decoration, drawStyle);
            //             } else {
            //                 long textColor = brushStyle != unspecified ? brushStyle.b() : i0.u_2.b;
            //                 // This f()/b() pair wraps the per-paragraph t() calls, so their effect
            //                 // does not leak past the loop.
            //                 drawCanvas.f();
            //                 ArrayList paragraphInfos = paragraphs.h;
            //                 int count = paragraphInfos.size();
            //                 for (int index = 0; index < count; index++) {
            //                     I0.p_2 info = (I0.p_2) paragraphInfos.get(index);
            //                     info.a.f(drawCanvas, textColor, shadow, decoration, drawStyle);
            //                     drawCanvas.t(0.0f, info.a.b());
            //                 }
            //                 drawCanvas.b();
            //             }
            //             // Returning inside try still runs the finally, so the clip pairing holds
            //             // on every path.
            //             return X4.Unit.a;
            //         } finally {
            //             if (clip) {
            //                 drawCanvas.b();
            //             }
            //         }
            //     }
            //     return X4.Unit.a;
            // }
            // case 3: {
            //     List results = (List) obj;
            //     // The session is read from the shared holder at call time. When it is null, only
            //     // the callback in tertiary receives the new value.
            //     O0.C_2 inputSession = (O0.C_2) ((m5.v_2) this.secondary).l;
            //     O0.y_2 newValue = ((D.v_2) this.primary).J(results);
            //     if (inputSession != null) {
            //         inputSession.a(null, newValue);
            //     }
            //     ((B.w_2) this.tertiary).b(newValue);
            //     return X4.Unit.a;
            // }
            case 4: {
                i0.r_2 hostCanvas = ((k0.d_2) obj).Q().j();
                X0.i_2 holder = (X0.p_2) this.primary;
                // Visibility 8 is View.GONE; a gone view is not drawn and F is left untouched.
                if (holder.getView().getVisibility() != 8) {
                    // F is true only for the duration of this draw and is reset afterwards.
                    holder.F = true;
                    A0.E_2 owner = ((z0.D_2) this.tertiary).t;
                    // The owner is used only when f0_2.P accepts it; otherwise nothing is drawn
                    // but F is still toggled.
                    if (!f0_2.P(owner)) {
                        owner = null;
                    }
                    if (owner != null) {
                        Canvas androidCanvas = i0.e_2.a(hostCanvas);
                        owner.getAndroidViewsHandler$ui_release().getClass();
                        ((X0.p_2) this.secondary).draw(androidCanvas);
                    }
                    holder.F = false;
                }
                return X4.Unit.a;
            }
            case 5: {
                Y.h_2 registry = (Y.h_2) this.primary;
                Object key = this.tertiary;
                // Each key may be registered once; a second registration throws before anything is
                // changed.
                if (registry.b.containsKey(key)) {
                    throw new IllegalArgumentException(("Key " + key + " was used multiple times ").toString());
                }
                // Any entry in registry.a for the key is dropped before the new entry goes into
                // registry.b.
                registry.a.remove(key);
                registry.b.put(key, (Y.f_2) this.secondary);
                return new Y.g_2((Y.f_2) this.secondary, registry, key);
            }
            // Kind 6: library (activity-compose BackHandler: addCallback(owner, callback); onDispose = A0.g0_2(5, callback), an R8
            // group of library DisposableEffectResults). Nothing in the app builds it; kept as a comment.
            // case 6: {
            //     c.e_2 callback = (c.e_2) this.secondary;
            //     ((b.B_2) this.primary).a((androidx.lifecycle.v_2) this.tertiary, callback);
            //     return new g0_2(5, callback);
            // }
            // case 7: {
            //     o0_2 node = (o0_2) obj;
            //     e0.e_2 target = (e0.e_2) node;
            //     // Only nodes listed in the drag-and-drop manager's b set that contain the drop
            //     // point count. The first match in traversal order is stored and stops the walk.
            //     if (((R0_2) ((A0.E_2) z0.f_2.u((e0.e_2) this.tertiary)).getDragAndDropManager()).b.contains(target)) {
            //         DragEvent dragEvent = (DragEvent) ((Q0.h_2) this.secondary).l_3;
            //         if (W2.s.f(target, V2.A_2.b(dragEvent.getX(), dragEvent.getY()))) {
            //             ((m5.v_2) this.primary).l = node;
            //             return n0_2.CancelTraversal;
            //         }
            //     }
            //     return n0_2.ContinueTraversal;
            // }
            case 8: {
                g0.r_2 candidate = (g0.r_2) obj;
                boolean result;
                // Reaching the starting node yields false without calling onFound. Reaching the
                // focus owner's f node is treated as an error.
                if (m5.Intrinsics.a(candidate, (g0.r_2) this.primary)) {
                    result = false;
                } else {
                    if (m5.Intrinsics.a(candidate, ((androidx.compose.ui.focus.b_2) this.tertiary).f)) {
                        throw new IllegalStateException("Focus search landed at the root.");
                    }
                    result = (Boolean) ((l5.Function1) this.secondary).b(candidate);
                }
                return result;
            }
            // Kind 9: library (foundation scroll animation step, on r.r0_2 which the map does not name). Nothing in the
            // app builds it; kept as a comment.
            // case 9: {
            //     float floatValue = ((Number) obj).floatValue();
            //     r.l_2 scrollNode = (r.l_2) this.primary;
            //     // The delta is flipped when A is false, and the consumed amount is flipped back.
            //     // Both are then compared in the caller's direction.
            //     float sign = scrollNode.A ? 1.0f : -1.0f;
            //     float scaled = sign * floatValue;
            //     r0_2 scrollLogic = scrollNode.z;
            //     long offset = scrollLogic.d(scrollLogic.g(scaled));
            //     r0_2 scrollScope = ((r.o0_2) this.secondary).a;
            //     float consumed = scrollLogic.f(scrollLogic.d(r0_2.a(scrollScope, scrollScope.h, offset, 1))) * sign;
            //     // Any shortfall cancels the animation. For example, a request of 10 with 4
            //     // consumed cancels, and so does -10 with -4.
            //     if (Math.abs(consumed) < Math.abs(floatValue)) {
            //         StringBuilder sb = new StringBuilder("Scroll animation cancelled because scroll was not consumed (");
            //         sb.append(consumed);
            //         sb.append(" < ");
            //         sb.append(floatValue);
            //         sb.append(')');
            //         CancellationException cancellation = new CancellationException(sb.toString());
            //         // Setting the cause to null fixes it; a later initCause call on this exception
            //         // throws IllegalStateException.
            //         cancellation.initCause(null);
            //         ((Y_2) this.tertiary).a(cancellation);
            //     }
            //     return X4.Unit.a;
            // }
            // case 10: {
            //     x0.O_2 placementScope = (x0.O_2) obj;
            //     u.H offsetNode = (u.H) this.primary;
            //     // position packs x in the high 32 bits and y in the low 32; the relative flag
            //     // picks which placement call uses them.
            //     long position = ((U0.h_2) offsetNode.y.b((x0.J) this.tertiary)).a;
            //     boolean relative = offsetNode.z;
            //     x0.P_2 placeable = (x0.P_2) this.secondary;
            //     if (relative) {
            //         x0.O_2.g(placementScope, placeable, (int) (position >> 32), (int) (position & 4294967295L));
            //     } else {
            //         x0.O_2.h(placementScope, placeable, (int) (position >> 32), (int) (position & 4294967295L), null, 12);
            //     }
            //     return X4.Unit.a;
            // }
            // case 11: {
            //     x0.O_2 placementScope = (x0.O_2) obj;
            //     u.I paddingNode = (u.I) this.primary;
            //     boolean relative = paddingNode.C;
            //     U0.b_2 density = (x0.J) this.secondary;
            //     x0.P_2 placeable = (x0.P_2) this.tertiary;
            //     if (relative) {
            //         x0.O_2.f(placementScope, placeable, density.k(paddingNode.y), density.k(paddingNode.z));
            //     } else {
            //         x0.O_2.d(placementScope, placeable, density.k(paddingNode.y), density.k(paddingNode.z));
            //     }
            //     return X4.Unit.a;
            // }
            // case 12: {
            //     x0.O_2 placementScope = (x0.O_2) obj;
            //     u.K_2 paddingNode = (u.K_2) this.secondary;
            //     x0.J measureScope = (x0.J) this.tertiary;
            //     x0.P_2 placeable = (x0.P_2) this.primary;
            //     // Only the horizontal offset depends on layout direction; the vertical one is used
            //     // as is.
            //     x0.O_2.d(placementScope, placeable, measureScope.k(paddingNode.y.a(measureScope.getLayoutDirection())), measureScope.k(paddingNode.y.b));
            //     return X4.Unit.a;
            // }
            // Kind 13: library (lazy layout placement of v.l_2 items, not named by the map). Nothing in the app builds it (its
            // constructor below is kept as a comment too).
            // case 13: {
            //     x0.O_2 placementScope = (x0.O_2) obj;
            //     ArrayList placeables = (ArrayList) this.primary;
            //     int count = placeables.size();
            //     v.l_2 selected = (v.l_2) this.secondary;
            //     // The selected item is skipped here and placed after every other item.
            //     for (int index = 0; index < count; index++) {
            //         v.l_2 item = (v.l_2) placeables.get(index);
            //         if (item != selected) {
            //             item.a(placementScope);
            //         }
            //     }
            //     // A non-null selected item is placed even if it is absent from the list.
            //     if (selected != null) {
            //         selected.a(placementScope);
            //     }
            //     ((MutableState) this.tertiary).getValue();
            //     return X4.Unit.a;
            // }
            case 14: {
                v.LazyListScope listScope = (v.LazyListScope) obj;
                m5.Intrinsics.e(listScope, "$this$LazyColumn");
                List entries = (List) this.primary;
                // An empty list yields the single empty-state item instead of zero rows.
                if (entries.isEmpty()) {
                    r0.a_2.o(listScope, null, EmptyStateContent.emptyItems, 3);
                } else {
                    int count = entries.size();
                    LessonListLambda itemTypes = new LessonListLambda(0, entries);
                    LmsAppState appState = (LmsAppState) this.tertiary;
                    LearningViewModel viewModel = (LearningViewModel) this.secondary;
                    ItemListContent itemContent = new ItemListContent(entries, appState, viewModel, 0);
                    // No key function is passed, so rows are identified by position only.
                    listScope.m0(count, null, itemTypes, new X.a_2(-632812321, itemContent, true));
                }
                return X4.Unit.a;
            }
            case 15: {
                v.LazyListScope listScope = (v.LazyListScope) obj;
                m5.Intrinsics.e(listScope, "$this$LazyColumn");
                CourseDetail courseDetail = (CourseDetail) this.primary;
                // A null course shows the missing-course item; lessons are read only when it
                // exists.
                if (courseDetail == null) {
                    r0.a_2.o(listScope, null, EmptyStateContent.missingCourse, 3);
                } else {
                    List lessons = courseDetail.units;
                    int count = lessons.size();
                    LessonListLambda itemKeys = new LessonListLambda(1, lessons);
                    LessonListLambda itemTypes = new LessonListLambda(2, lessons);
                    String selectedId = (String) this.tertiary;
                    LearningViewModel viewModel = (LearningViewModel) this.secondary;
                    ListItemRenderer itemContent = new ListItemRenderer(lessons, selectedId, viewModel, 0);
                    listScope.m0(count, itemKeys, itemTypes, new X.a_2(-632812321, itemContent, true));
                }
                return X4.Unit.a;
            }
            // Kind 16: library (a lifecycle observer DisposableEffect; onDispose = A0.k0_2(owner, 7, observer), an R8 group of
            // library DisposableEffectResults). Nothing in the app builds it; kept as a comment.
            // case 16: {
            //     MutableState state = (MutableState) this.tertiary;
            //     androidx.lifecycle.n_2 target = (androidx.lifecycle.n_2) this.secondary;
            //     b.g_2 observer = new b.g_2(target, 1, state);
            //     androidx.lifecycle.v_2 owner = (androidx.lifecycle.v_2) this.primary;
            //     // The observer is added to the owner's lifecycle right away. The returned object
            //     // keeps both owner and observer.
            //     owner.d().a(observer);
            //     return new k0_2(owner, 7, observer);
            // }
            case 17: {
                String text = (String) obj;
                m5.Intrinsics.e(text, "it");
                String postId = ((DiscussionPost) this.tertiary).id;
                String commentId = ((DiscussionReply) this.secondary).id;
                LearningViewModel viewModel = (LearningViewModel) this.primary;
                app.offline2.TaggedHolder delegate = viewModel.commentActions;
                y5.U_2 uiState = ((LearningViewModel) delegate.viewModel).uiState;
                CourseDetail detail = ((LmsAppState) uiState.getValue()).course;
                // Drafts are saved only when a course with a non-null id is loaded; otherwise the
                // text is dropped.
                if (detail != null) {
                    String courseId = detail.slug;
                    if (courseId != null) {
                        // One draft per course, post and comment combination.
                        String draftKey = PopupUiKt.buildKey(courseId, postId, commentId);
                        Object current;
                        LmsAppState currentState;
                        // Compare-and-set retry: a concurrent change to uiState makes i() fail,
                        // and the copy is rebuilt from the fresh value so that change is not lost.
                        // Only discussionDrafts gets a new value.
                        do {
                            current = uiState.getValue();
                            currentState = (LmsAppState) current;
                        } while (!uiState.i(current,
                                LmsAppState.copy(currentState, false, false, false, false, null, null, null, null, null, null,
                                null, null, false, null, null, null, null, null, null, null, 0L, null, null,
                                null, false, null, null, Y4.z_2.q0(currentState.discussionReplyDrafts, new X4.Pair(draftKey, text)), null, false,
                                null, null, null, null, false, null, false, null, null, null, null, null, false,
                                null, null, false, false, null, null, null, null, null, null, null, null, null,
                                false, null, null, null, -134217729, 268435455)));
                    }
                }
                return X4.Unit.a;
            }
            case 18: {
                v.LazyListScope listScope = (v.LazyListScope) obj;
                m5.Intrinsics.e(listScope, "$this$LazyRow");
                // Keys and item types for the row are both derived from the same items list.
                ArrayList items = ((NativeHomePayload) this.primary).books;
                int count = items.size();
                ItemKeyLambda itemKeys = new ItemKeyLambda(19, items);
                ItemKeyLambda itemTypes = new ItemKeyLambda(20, items);
                String selectedId = (String) this.tertiary;
                app.core.DispatchFunction handler = (app.core.DispatchFunction) this.secondary;
                listScope.m0(count, itemKeys, itemTypes, new X.a_2(-632812321, new ListItemRenderer(items, selectedId, handler, 6), true));
                return X4.Unit.a;
            }
            default: {
                v.LazyListScope listScope = (v.LazyListScope) obj;
                m5.Intrinsics.e(listScope, "$this$LazyRow");
                List entries = (List) this.primary;
                int count = entries.size();
                LessonListLambda itemKeys = new LessonListLambda(21, entries);
                LessonListLambda itemTypes = new LessonListLambda(22, entries);
                String selectedId = (String) this.tertiary;
                l5.Function1 onSelect = (l5.Function1) this.secondary;
                listScope.m0(count, itemKeys, itemTypes, new X.a_2(-632812321, new ListItemRenderer(entries, selectedId, onSelect, 7), true));
                return X4.Unit.a;
            }
        }
    }
}
