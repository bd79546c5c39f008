/*
 * Runs one of several unrelated no-argument actions, picked by an integer kind and applied to a
 * target and an argument fixed at construction. The actions cover view-holder and accessibility
 * bookkeeping for a Compose host, text-field selection and IME handling, modifier-chain walks for
 * semantics and placement, and course-screen state updates. Each case casts the two stored objects
 * to the types it expects, so a mismatched kind/target/argument combination fails with a
 * ClassCastException when invoked. Most cases return Unit. The cases that produce a value are the
 * key forward, the IME action, the stream read, the handle offset, the optional bounds and the
 * animation entry. Learning-screen cases change the shared UI state through compare-and-set retry
 * loops on its state-flow cell.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import accessibility.NodeInfoHolder;
import anim.AnimEntry;
import anim.AnimSource;
import anim.AnimTarget;
import bounded.RangedTarget;
import channel.ValueSink;
import collection.SlotSet;
// import app.constraints.ConstraintTracker; (library kind 9, kept as text)
// import constraints.ConstraintController; (library kind 9, kept as text)
// import constraints.ConstraintListener; (library kind 9, kept as text)
import draw.DrawEffect;
import draw.DrawNode;
import flow.StateFlowCell;
import geometry.BoundsRect;
import geometry.OffsetBox;
// import graphics.LayerItem; (library kinds 10/14, kept as text)
// import graphics.LayerOwner; (library kinds 10/14, kept as text)
import app.offline2.TaggedHolder;
import input.EditorValue;
import input.ImeActionBox;
import input.ImeSettings;
import interop.AndroidViewHolder;
import interop.HolderView;
import androidx.compose.ui.platform.UriHandler;
import item.ItemNode;
import layout.LayoutLocals;
import layout.PlaceableBase;
import layout.PlacingScope;
import app.session.LmsCourseRepository;
import app.session.NativeCoursePreviewLesson;
import app.session.NativeSession;
import app.session.LoadPortalCoroutine;
import app.session.InboxItem;
import app.session.DiscussionDraft;
import app.session.DiscussionDraft2;
import app.session.DiscussionPost;
import app.session.DiscussionReply;
import app.session.DiscussionKnowledgeCapabilities;
import app.session.LmsAppState;
import app.session.LearningViewModel;
// import learning.LinkAction; (kind 23, kept as text)
import app.session.NativeBookPreview;
import app.offline.UrlUtils;
import app.session.Enrollment;
import app.session.DeepLinkParser;
import app.session.StateSyncLauncher;
import app.session.NativeCoursePreviewChapter;
import app.session.CourseDetail;
import modifier.ChainNode;
import node.Coordinator;
import node.DelegatingNode;
import node.LayoutNode;
import node.NodeState;
import node.NodeUtils;
import node.OwnerLookup;
import node.PlacementOwner;
import node.PlacementRequest;
import node.ScopeAdapter;
import node.SemanticsProvider;
import node.TailNode;
import node.UpdateNode;
import range.ValueRange;
import rects.RectFactory;
import runtime.ElementObserver;
import runtime.LocalKey;
import runtime.NodeChain;
import selection.SelectionManager;
import selection.SelectionWhenMappings;
import semantics.AxisRange;
import semantics.SemanticsItem;
import semantics.SemanticsSettings;
import sizes.SizeConversions;
// import store.StoreName; (library kinds 10/14, kept as text)
import text.LayoutResult;
import text.ParagraphSet;
import text.SelectionRange;
import text.StyledText;
import textfield.DragHandle;
import textfield.FieldState;
import textfield.LayoutProxy;
import unit.PositionMath;
import unit.SizeBox;
import vec.OffsetPacking;

// Bodies of several Kotlin lambdas merged into one class; kind selects the body.

public final class SwitchLambda extends Lambda implements Function0 {

    /**
     * Selects which case of invoke runs. Any value without its own case falls to the default
     * branch, which treats the target as a view model and the argument as an inbox item.
     */
    public final int kind;

    /**
     * Receiver of the chosen action. Its expected type depends on kind, for example a host view, a
     * state holder, a stream or a view model.
     */
    public final Object target;

    /**
     * Second input of the chosen action. Depending on kind it is the value to act on, a shared
     * result reference or a state to update.
     */
    public final Object argument;

    /**
     * The parameter order is target, kind, argument, which differs from the field order. Callers
     * must pass the receiver first.
     */
    public SwitchLambda(final Object target, final int kind, final Object argument) {
        // Arity 0 matches the Function0 contract, so the lambda is called with no arguments and
        // all input comes from the stored fields.
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Each case reads only the three final fields. Invoking the same instance again repeats
        // the action, apart from the state that case 2 keeps on its receiver.
        switch (kind) {
            case 0: {
                // Passes the key event to the host's own handler and returns whatever result that
                // handler produces.
                return ComposeHost.forwardKeyEvent((ComposeHost) target, (KeyEvent) argument);
            }

            case 1: {
                // Detach the view holder from the views handler and drop its layout node mapping.
                ComposeHost owner = (ComposeHost) target;
                AndroidViewHolder view = (AndroidViewHolder) argument;

                // The view leaves the layout before the maps are touched, so the holder is no
                // longer drawn even if the map cleanup below finds no entry.
                owner.getAndroidViewsHandler$ui_release().removeViewInLayout(view);
                HashMap map =
                        owner.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder();
                // Removing holder-to-node first yields the layout node that was paired with this
                // holder. That node is then used as the key to drop the reverse node-to-holder
                // entry, which keeps the two maps in step.
                Object removed =
                        owner.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(view);
                // If the holder had no entry, removed is null and a null key is removed from the
                // reverse map.
                TypeIntrinsics.asMutableMap(map).remove(removed);
                // Zero is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which returns the detached view
                // to the default accessibility handling.
                view.setImportantForAccessibility(0);
                return Unit.INSTANCE;
            }

            case 2: {
                // Report scroll changes of an observed node to accessibility and remember the new positions.
                ScrollObservationScope receiver = (ScrollObservationScope) target;
                AccessResult owner = (AccessResult) argument;

                // Each delta stays zero unless both the axis range and its last recorded position
                // exist, so the first observation of an axis never reports a scroll.
                float deltaX = 0.0f;
                float deltaY = 0.0f;
                AxisRange xObs = receiver.horizontalRange;
                AxisRange yObs = receiver.verticalRange;
                Float lastX = receiver.lastX;
                Float lastY = receiver.lastY;
                if (xObs != null && lastX != null) {
                    // The range value holds a supplier of the current scroll position. For
                    // example, a current value of 120 against a lastX of 100 gives deltaX = 20.
                    deltaX = ((Number) ((Function0) xObs.value).invoke()).floatValue() - lastX.floatValue();
                }
                if (yObs != null && lastY != null) {
                    deltaY = ((Number) ((Function0) yObs.value).invoke()).floatValue() - lastY.floatValue();
                }
                // Accessibility work is skipped entirely when neither axis moved. The last
                // positions below are still refreshed.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    int scrollObservationScopeId = receiver.scopeId;
                    // The observation scope stores a semantics id, which is mapped to the virtual
                    // view id that the accessibility node tables are keyed by.
                    int id = owner.virtualViewIdFor(scrollObservationScopeId);

                    // refresh the on-screen bounds of the focused node
                    SemanticsNodeEntry virtualView =
                            (SemanticsNodeEntry) owner.currentNodes().get(owner.focusedVirtualViewId);
                    if ((virtualView != null)) {
                        // If computing the screen bounds throws IllegalStateException, the bounds
                        // update is dropped and the view is still invalidated below.
                        try {
                            NodeInfoHolder info = owner.focusedNodeInfo;
                            if ((info != null)) {
                                Rect bounds = owner.boundsInScreen(virtualView);
                                info.info.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException e) {
                        }
                    }
                    // Invalidation runs whenever a delta was non-zero, even when the focused node
                    // is absent or its bounds could not be set.
                    owner.view.invalidate();

                    // The scrolled node is looked up separately from the focused node. The ranges
                    // are stored and the subtree reported only when the node, its semantics item
                    // and its layout node all exist.
                    SemanticsNodeEntry target2 = (SemanticsNodeEntry) owner.currentNodes().get(id);
                    if ((target2 != null)) {
                        SemanticsItem net = target2.node;
                        if ((net != null)) {
                            final LayoutNode semNode = net.layoutNode;
                            if ((semNode != null)) {
                                // The ranges are saved per virtual view id, so later lookups for
                                // this id see the observed scroll ranges.
                                if (xObs != null) {
                                    ((app.collection.KeyframesBuilder) owner.horizontalRanges).set(id, xObs);
                                }
                                if (yObs != null) {
                                    ((app.collection.KeyframesBuilder) owner.verticalRanges).set(id, yObs);
                                }
                                owner.notifySubtreeChanged(semNode);
                            }
                        }
                    }
                }

                // The current positions are recorded after reporting, which makes the next call's
                // delta relative to this call. They are recorded even when nothing moved.
                if (xObs != null) {
                    receiver.lastX = (Float) ((Function0) xObs.value).invoke();
                }
                if (yObs != null) {
                    receiver.lastY = (Float) ((Function0) yObs.value).invoke();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                // Mark the state as started, then start playback.
                ((MutableState) argument).setValue(true);
                ((ExoPlayer) target).play();
                return Unit.INSTANCE;
            }

            case 4: {
                // Store the new value unless both its selection and composition are unchanged.
                final EditorValue receiver = (EditorValue) target;
                MutableState tmp0 = (MutableState) argument;
                // Both selections are packed longs, and the comparison goes through
                // SelectionRange.same rather than field by field.
                long subscribedHandle = ((EditorValue) tmp0.getValue()).selection;
                long anchorHandle = receiver.selection;
                // The new value is stored only when the selection or the composition differs. If
                // both match, the state keeps its old value even when other fields of the receiver
                // differ.
                if (!SelectionRange.same(anchorHandle, subscribedHandle)) {
                    tmp0.setValue(receiver);
                } else {
                    SelectionRange subscribedFocus = ((EditorValue) tmp0.getValue()).composition;
                    SelectionRange anchorFocus = receiver.composition;
                    // Intrinsics.areEqual treats two null compositions as equal, so going from no
                    // composition to no composition is not a change.
                    if (!Intrinsics.areEqual(anchorFocus, subscribedFocus)) {
                        tmp0.setValue(receiver);
                    }
                }
                return Unit.INSTANCE;
            }

            case 5: {
                // Run the keyboard action configured in the IME settings.
                final FieldState receiver = (FieldState) target;
                // Only the action code of the IME settings is used, wrapped in a fresh
                // ImeActionBox for the handler.
                int imeAction = ((ImeSettings) argument).action;

                ImeActionBox id = new ImeActionBox(imeAction);
                receiver.actionHandler.handle(id);
                // TRUE is returned after the handler runs, whatever the handler did with the
                // action.
                return Boolean.TRUE;
            }

            case 6: {
                try {
                    // Returns the stream's read count, -1 at end of stream, boxed as an Integer.
                    return ((InputStream) target).read((byte[]) argument);
                } catch (IOException e) {
                    // invoke cannot declare IOException, so the exception is rethrown unchanged
                    // through sneakyThrow. Callers see the original IOException, not a wrapper.
                    throw sneakyThrow(e);
                }
            }

            case 7: {
                // Position for the dragged handle, or an unspecified offset when there is none.
                final long containerSize = ((SizeBox) ((MutableState) argument).getValue()).packed;
                SelectionManager receiver = (SelectionManager) target;

                long adjusted = 0x7FC00000_7FC00000L; // unspecified offset (NaN, NaN)
                // Without a drag position, or with empty or absent text, the unspecified offset
                // set above is returned.
                OffsetBox selectAllPosition = receiver.dragPosition();
                if ((selectAllPosition != null)) {
                    StyledText dragBeginPosition = null;
                    FieldState state = receiver.state;
                    if ((state != null)) {
                        dragBeginPosition = state.textDelegate.text;
                    }
                    if ((dragBeginPosition != null) && dragBeginPosition.value.length() != 0) {
                        DragHandle phase = (DragHandle) receiver.draggingHandle.getValue();
                        // A null dragging handle maps to -1, and so does a handle ordinal the
                        // mapping table sends to -1. Both leave the result unspecified.
                        int mapped = phase == null ? -1 : SelectionWhenMappings.handleOrdinals[phase.ordinal()];
                        if (mapped != -1) {
                            long range;
                            // Mapped values 1 and 2 take the selection start and value 3 takes the
                            // selection end. Any other value throws NoWhenBranchMatchedException.
                            if (mapped == 1 || mapped == 2) {
                                // selection start, high 32 bits
                                range = receiver.value().selection >> 32;
                            } else if (mapped == 3) {
                                // selection end, low 32 bits
                                range = receiver.value().selection & 0xFFFFFFFFL;
                            } else {
                                throw new NoWhenBranchMatchedException();
                            }

                            // The raw offset is in the untransformed text. It is mapped through
                            // offsetMapping below before it is used on the layout.
                            int offset = (int) range;
                            FieldState proxyState = receiver.state;
                            if ((proxyState != null)) {
                                LayoutProxy mapper = proxyState.layoutProxy();
                                if ((mapper != null)) {
                                    FieldState layoutState = receiver.state;
                                    if ((layoutState != null)) {
                                        StyledText text = layoutState.textDelegate.text;
                                        if ((text != null)) {
                                            // The transformed offset is clamped to 0..length. For
                                            // example, with text length 10 a transformed offset of
                                            // 12 becomes 10, so the line lookup never goes past
                                            // the end of the text.
                                            int coercedEnd = RangesKt.coerceIn(
                                                    receiver.offsetMapping.toTransformed(offset), 0, text.value.length());
                                            // The drag position is converted into the inner text
                                            // coordinates before its x is read, so it can be
                                            // compared with the layout's line edges.
                                            float bx = OffsetBox.xOf(mapper.toInner(selectAllPosition.packed));
                                            LayoutResult textLayout = mapper.layout;
                                            int line = textLayout.lineOf(coercedEnd);
                                            float lineLeft = textLayout.lineLeft(line);
                                            float lineRight = textLayout.lineRight(line);
                                            // min and max allow for lines whose left edge is
                                            // greater than their right. With edges 10 and 150, a
                                            // drag x of 250 clamps to 150.
                                            float targetX = RangesKt.coerceIn(bx, Math.min(lineLeft, lineRight),
                                                    Math.max(lineLeft, lineRight));
                                            // The result is accepted when the size is zero or the
                                            // clamp moved x by no more than half the width, using
                                            // integer division. For width 200 the limit is 100: a
                                            // drag x of 250 clamped to 150 is accepted, but 260 is
                                            // not and stays unspecified.
                                            if (SizeBox.same(containerSize, 0L) ||
                                                    !(Math.abs(bx - targetX) > (int) (containerSize >> 32) / 2)) {
                                                ParagraphSet paragraphs = textLayout.paragraphs;
                                                float top = paragraphs.lineTop(line);
                                                // The y coordinate is the vertical middle of the
                                                // line. For example, top 20 and bottom 40 give 30.
                                                adjusted = OffsetPacking.pack(targetX,
                                                        (paragraphs.lineBottom(line) - top) / 2 + top);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The packed result is boxed in a new OffsetBox, including when it is the
                // unspecified value.
                return new OffsetBox(adjusted);
            }

            case 8: {
                // Visit every occupied slot of the set.
                final SlotSet set = (SlotSet) target;
                Object[] objs = set.elements;

                // Each long in metadata holds one byte per slot, eight slots per word. Slot index
                // = word index * 8 + byte position, matching the slot computed below.
                long[] metadata = set.metadata;
                // last is the index of the final word that is scanned. For a metadata array of
                // length 3, words 0 and 1 are scanned. When the array is shorter than 2, nothing
                // is visited.
                int last = metadata.length - 2;
                if (last >= 0) {
                    int idx = 0;
                    while (true) {
                        long current = metadata[idx];
                        long tmp = ~current << 7;
                        // This test on the whole word lets a word be skipped without checking each
                        // of its eight bytes.
                        if ((tmp & current & -9187201950435737472L) != -9187201950435737472L) {
                            // For every word before last this gives 8, because idx - last is
                            // negative. On the last word idx - last is 0 and the expression gives
                            // 7, so only seven of its slots are read.
                            int i = 8 - (~(idx - last) >>> 31);
                            for (int j = 0; j < i; j++) {
                                // A byte below 128 marks an occupied slot, and only those slots
                                // have their element passed to the observer.
                                if ((current & 255L) < 128L) {
                                    int slot = (idx << 3) + j;
                                    Object value = objs[slot];
                                    ((ElementObserver) argument).observe(value);
                                }
                                current >>= 8;
                            }
                            // Only the last word yields a count other than 8, so this break ends
                            // the scan after the final word has been processed.
                            if (i != 8) {
                                break;
                            }
                        }
                        if (idx == last) {
                            break;
                        }
                        idx++;
                    }
                }
                return Unit.INSTANCE;
            }

            // Kind 9 is WorkManager's ConstraintController awaitClose body (library; the app's app/constraints copies of the
            // tracker cannot compile and nothing in the app builds a tracker or this kind): kept as text.
            // case 9: {
            //     // Unregister the listener and stop tracking once none are left.
            //     final ConstraintController receiver = (ConstraintController) target;
            //     ConstraintListener spec = (ConstraintListener) argument;

            //     ConstraintTracker tracker = receiver.tracker;
            //     synchronized (tracker.lock) {
            //         // Tracking stops only when this call actually removed the listener and the set
            //         // is now empty. Removing an absent listener never stops it. Both steps happen
            //         // under the lock, so a concurrent add cannot slip between the check and the
            //         // stop.
            //         if (tracker.listeners.remove(spec) && tracker.listeners.isEmpty()) {
            //             tracker.stopTracking();
            //         }
            //     }
            //     return Unit.INSTANCE;
            // }

            // Kind 10 is a library lambda R8 merged into this group (a graphics layer owner accepting a layer);
            // nothing in the app builds it and its types are not served under these names, so it stays as text.
            // case 10: {
            //     LayerOwner paint = (LayerOwner) target;
            //     paint.layers.accept((LayerItem) argument);
            //     return Unit.INSTANCE;
            // }

            case 11: {
                // Store the node's current effect in the shared reference.
                final Ref.ObjectRef result = (Ref.ObjectRef) target;
                DrawNode receiver = (DrawNode) argument;

                // The effect is taken from the node at call time and written into the caller's
                // reference, which the caller reads after the lambda runs.
                DrawEffect effect = receiver.currentEffect();
                result.element = effect;
                return Unit.INSTANCE;
            }

            case 12: {
                ValueSink coroutine = (ValueSink) target;
                Object wake = argument;

                // The argument is passed to the sink as-is, with no conversion or null check.
                coroutine.accept(wake);
                return Unit.INSTANCE;
            }

            case 13: {
                // Store the node's current value of the layout local in the shared reference.
                final LocalKey key = LayoutLocals.KEY;
                final ItemNode node = (ItemNode) argument;

                // The value is resolved for this node at call time, so the reference holds
                // whatever the node sees for the key when invoked.
                Object current = NodeUtils.currentValueOf(node, key);
                ((Ref.ObjectRef) target).element = current;
                return Unit.INSTANCE;
            }

            // Kind 14 is androidx.datastore's preferencesDataStoreFile lambda (<files>/datastore/<name>.preferences_pb)
            // that R8 merged into this group; datastore is not served and nothing in the app builds the kind: kept as text.
            // case 14: {
            //     // File of a preferences data store: <files>/datastore/<name>.preferences_pb
            //     final Context context = (Context) target;

            //     String storeName = ((StoreName) argument).name;
            //     String fileName = storeName.concat(".preferences_pb");
            //     // For the name "settings" this gives <filesDir>/datastore/settings.preferences_pb,
            //     // under the application context's files directory.
            //     return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            // }

            case 15: {
                final AnimTarget lastValue = (AnimTarget) ((State) target).getValue();
                AnimSource factory = (AnimSource) argument;

                // The target pairs the source's current range with the state's last value, both
                // read when invoke runs.
                RangedTarget target2 = new RangedTarget((ValueRange) factory.spec.rangeState.getValue(), lastValue);
                // The entry holds the source, the value read from the state and the new ranged
                // target.
                return new AnimEntry(factory, lastValue, target2);
            }

            case 16: {
                // Without a given rectangle, use the bounds of the attached node, if any.
                final BoundsRect rendered = (BoundsRect) target;
                Object result = null;

                // A supplied rectangle wins unchanged. The coordinator is consulted only when none
                // was given.
                if (rendered == null) {
                    Coordinator item = (Coordinator) argument;
                    // An unattached coordinator is treated as absent, so the result stays null
                    // instead of using a size that may be stale.
                    boolean isAttached = item.tailNode().attached;
                    if (!isAttached) {
                        item = null;
                    }
                    if ((item != null)) {
                        // The rectangle starts at the origin with the coordinator's size, so it is
                        // in the coordinator's own local space.
                        result = RectFactory.fromOffsetAndSize(0L, SizeConversions.toSize(item.size));
                    }
                } else {
                    result = rendered;
                }
                return result;
            }

            case 17: {
                // Toggle the module selection of the current lesson and persist it.
                final LearningViewModel receiver = (LearningViewModel) target;

                Enrollment option = (Enrollment) argument;
                String unitId = option.id;

                LmsCourseRepository repository = receiver.courseRepository;
                LearningViewModel app = repository.viewModel;

                StateFlowCell stateFlow = app.uiState;
                NativeSession selectedCourse = ((LmsAppState) stateFlow.getValue()).session;
                // Nothing happens unless there is a session, a course with a slug and a non-empty
                // unit list. Every missing piece returns Unit without changing state.
                if ((selectedCourse != null)) {
                    CourseDetail selectedChapter = ((LmsAppState) stateFlow.getValue()).course;
                    if ((selectedChapter != null)) {
                        String lessonId = selectedChapter.slug;
                        if ((lessonId != null)) {
                            CourseDetail currentChapter = ((LmsAppState) stateFlow.getValue()).course;
                            if ((currentChapter != null)) {
                                List options = currentChapter.units;
                                if ((options != null) && !options.isEmpty()) {
                                    Iterator it = options.iterator();
                                    while (it.hasNext()) {
                                        Enrollment candidate = (Enrollment) it.next();
                                        // The toggle runs only when the clicked unit id appears in
                                        // the current course's units, and only for the first
                                        // match.
                                        if (Intrinsics.areEqual(candidate.id, unitId)) {
                                            Object version;
                                            LmsAppState next;
                                            Pair<String, String> entry;
                                            // The loop re-reads the state and retries until
                                            // compareAndSet succeeds, so a concurrent update is
                                            // never overwritten by a stale copy.
                                            do {
                                                version = stateFlow.getValue();
                                                next = (LmsAppState) version;
                                                String currentSelection =
                                                        (String) next.expandedUnitIdByCourse.get(lessonId);
                                                // The selection toggles: if "u1" is expanded,
                                                // clicking "u1" stores null to collapse it, and
                                                // clicking "u2" stores "u2".
                                                String nextSelection =
                                                        Intrinsics.areEqual(currentSelection, unitId) ? null : unitId;
                                                String chapterId = selectedCourse.userId;
                                                // The selection is saved under the session's user id
                                                // and the course slug. Because this sits inside the
                                                // retry loop, it runs again on each retry with the
                                                // recomputed value.
                                                app.courseStore.setExpandedChapter(chapterId, lessonId, nextSelection);
                                                // MapsKt.plus returns a new map with the slug entry
                                                // replaced or added, leaving the previous state's
                                                // map untouched.
                                                entry = new Pair<String, String>(lessonId, nextSelection);
                                            } while (!stateFlow.compareAndSet(version, LmsAppState.copy(next,
                                                    false, false, false, false,
                                                    null, null, null, null, null, MapsKt.plus(next.expandedUnitIdByCourse, entry),
                                                    null, null, false, null,
                                                    null, null, null, null, null, null, 0L, null,
                                                    null, null, false, null, null, null,
                                                    null, false, null, null, null, null,
                                                    false, null, false, null, null, null, null, null,
                                                    false, null, null, false, false, null, null, null,
                                                    null, null, null, null, null, null, false, null, null,
                                                    null, -513, 268435455)));
                                            // Stops scanning units once the matching one has been
                                            // handled.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 18: {
                final Enrollment option = (Enrollment) argument;
                DispatchFunction receiver = (DispatchFunction) target;
                // Forwards only the enrollment id to the dispatch function and discards its
                // result.
                receiver.invoke(option.id);
                return Unit.INSTANCE;
            }

            case 19: {
                // Collect the semantics of the node's modifier chain into the shared configuration.
                final LayoutNode node = (LayoutNode) target;

                NodeChain layoutNodeWrapper = node.nodes;
                final int semanticsMask = 8;
                // Mask 8 selects the semantics kind. If the chain head aggregates no such kind in
                // its children, the whole walk is skipped.
                if ((((ChainNode) layoutNodeWrapper.head).childKindMask & semanticsMask) != 0) {
                    // The walk starts at the chain tail and follows parent links, checking each
                    // node's own kind mask.
                    for (ChainNode wrapper = (TailNode) layoutNodeWrapper.tail;
                         ((wrapper != null));
                         wrapper = wrapper.parent) {
                        if (((wrapper.kindMask) & semanticsMask) != 0) {
                            ChainNode current = wrapper;
                            NodeVector nodes = null;
                            while ((current != null)) {
                                if (current instanceof SemanticsProvider) {
                                    final SemanticsProvider semanticsModifier = (SemanticsProvider) current;
                                    // A provider that clears descendants starts a fresh settings
                                    // object in the shared reference. Anything collected into the
                                    // previous object is no longer reachable from it.
                                    boolean clears = semanticsModifier.shouldClearDescendants();
                                    final Ref.ObjectRef result = (Ref.ObjectRef) argument;
                                    if (clears) {
                                        SemanticsSettings targetNode = new SemanticsSettings();
                                        result.element = targetNode;
                                        targetNode.clearingSemantics = true;
                                    }
                                    // The merge flag and applyTo act on whatever settings object
                                    // the reference holds. The caller must have placed a
                                    // SemanticsSettings there before the walk, or the cast fails.
                                    if (semanticsModifier.shouldMergeDescendants()) {
                                        ((SemanticsSettings) result.element).mergingDescendants = true;
                                    }
                                    semanticsModifier.applyTo((SemanticsSettings) result.element);
                                } else if (((current.kindMask) & semanticsMask) != 0 && (current instanceof DelegatingNode)) {
                                    // walk the delegates; a single match continues in place, more go on the stack
                                    ChainNode qualifying = ((DelegatingNode) current).firstDelegate;
                                    // count tracks how many delegates carry the semantics kind. A
                                    // single match continues in place without allocating the
                                    // stack.
                                    int count = 0;
                                    while (qualifying != null) {
                                        if ((qualifying.kindMask & semanticsMask) != 0) {
                                            count = count + 1;
                                            if (count == 1) {
                                                current = qualifying;
                                            } else {
                                                // The stack is created only when a second match
                                                // appears. Its initial capacity is 16 and it grows
                                                // as NodeVector allows.
                                                if (nodes == null) {
                                                    nodes = new NodeVector(new ChainNode[16]);
                                                }
                                                // The first match, already held in current, is
                                                // pushed before the second, so every match is
                                                // visited later.
                                                if ((current != null)) {
                                                    nodes.add(current);
                                                    current = null;
                                                }
                                                nodes.add(qualifying);
                                            }
                                        }
                                        qualifying = qualifying.child;
                                    }
                                    // With exactly one match the loop continues on that delegate
                                    // directly and skips the pop.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // After a provider, a non-qualifying node, or a delegating node
                                // with zero or several matches, the next node comes from the
                                // pending stack.
                                current = NodeUtils.pop(nodes);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 20: {
                // Pick the placement scope and place the node, with or without a layer block.
                final NodeState placeable = (NodeState) target;

                // The scope comes from the outer placeable's holder when it has one. Otherwise it
                // comes from the host that owns the layout node.
                PlacementOwner pod = placeable.outerPlaceable().scopeHolder;
                PlacingScope scope;
                // The assignment inside the condition reads the holder's scope once. A null holder
                // or a null scope both fall back to the owner's scope.
                if ((pod == null) || (scope = pod.placementScope) == null) {
                    scope = ((ComposeHost) OwnerLookup.requireOwner(placeable.layoutNode)).getPlacementScope();
                }
                final PlacementRequest data = (PlacementRequest) argument;
                Function1 block = data.layerBlock;
                if ((block == null)) {
                    PlaceableBase rc = placeable.outerPlaceable();
                    long position = data.position;
                    float zIndex = data.zIndex;
                    // The placeable is attached to the scope before placeAt in both branches. The
                    // branches differ only in passing the layer block.
                    PlacingScope.attach(scope, rc);
                    // The placeable's own offset is added to the requested position. For example,
                    // a position of (10, 5) and an offset of (2, 3) place it at (12, 8).
                    rc.placeAt(PositionMath.plus(position, rc.offset), zIndex, null);
                } else {
                    PlaceableBase rc = placeable.outerPlaceable();
                    long position = data.position;
                    float zIndex = data.zIndex;
                    PlacingScope.attach(scope, rc);
                    rc.placeAt(PositionMath.plus(position, rc.offset), zIndex, block);
                }
                return Unit.INSTANCE;
            }

            case 21: {
                final UpdateNode wrapper = (UpdateNode) target;

                // The layer block is read from the node's settings on each call. A null block
                // means nothing is applied.
                Function1 block = wrapper.settings.layerBlock();
                if ((block != null)) {
                    PlacementOwner layoutNode = (PlacementOwner) argument;
                    // The block receives the placement owner wrapped in a ScopeAdapter rather than
                    // the owner itself.
                    block.invoke(new ScopeAdapter(layoutNode));
                }
                return Unit.INSTANCE;
            }

            case 22: {
                // The preview's chatbot URL is passed to the handler unchecked.
                String link = ((NativeBookPreview) argument).chatbotUrl;
                final UriHandler opener = (UriHandler) target;
                opener.openUri(link);
                return Unit.INSTANCE;
            }

            // Kind 23 (open a LinkAction's target when UrlUtils accepts it) is built nowhere in this version and its
            // learning.LinkAction class exists nowhere (another version's link row), so it stays as text.
            // case 23: {
            //     // Open the link target only when the rules accept it.
            //     final LinkAction action = (LinkAction) target;
            //     // A rejected target is ignored without feedback.
            //     if (UrlUtils.isValidUrl(action.target)) {
            //         final UriHandler opener = (UriHandler) argument;
            //         opener.openUri(action.target);
            //     }
            //     return Unit.INSTANCE;
            // }

            case 24: {
                // Toggle the key in the set: remove it when present, add it otherwise.
                final MutableState state = (MutableState) argument;
                Set value = (Set) state.getValue();
                String key = ((NativeCoursePreviewChapter) target).id;
                Collection next;
                // The membership check and the removal both read the current state value. The key
                // is the chapter id, so the set holds ids.
                if (value.contains(key)) {
                    // Kotlin `Set.minus` drops at most one occurrence of the element.
                    Set current = (Set) state.getValue();
                    // The copy keeps the iteration order of the remaining ids. Its capacity is
                    // sized from the current count.
                    LinkedHashSet minusOneOccurrence = new LinkedHashSet(MapsKt.mapCapacity(current.size()));
                    boolean removed = false;
                    for (Object obj : current) {
                        boolean add = true;
                        if (!removed && Intrinsics.areEqual(obj, key)) {
                            removed = true;
                            add = false;
                        }
                        if (add) {
                            minusOneOccurrence.add(obj);
                        }
                    }
                    next = minusOneOccurrence;
                } else {
                    next = SetsKt.plus((Set) state.getValue(), key);
                }
                // A new collection is stored in both branches, so the state always receives a
                // different set object.
                state.setValue(next);
                return Unit.INSTANCE;
            }

            case 25: {
                NativeCoursePreviewLesson direction = (NativeCoursePreviewLesson) argument;
                Function1 forward = (Function1) target;
                // The lesson is passed unchanged to the stored function and its result is
                // discarded.
                forward.invoke(direction);
                return Unit.INSTANCE;
            }

            case 26: {
                // Validate the discussion draft, report the first problem in the state or submit it.
                final DiscussionDraft draft = (DiscussionDraft) argument;
                final LearningViewModel receiver = (LearningViewModel) target;

                String title = draft.title;
                String content = draft.body;
                String optionId = draft.unitId;
                String lessonId = draft.lessonId;
                List pendingImages = draft.imageUris;
                TaggedHolder owner = receiver.commentActions;
                LearningViewModel app = (LearningViewModel) owner.viewModel;
                StateFlowCell stateFlow = app.uiState;
                CourseDetail unit = ((LmsAppState) stateFlow.getValue()).course;
                // Without a loaded course or a course slug the draft is dropped without a message.
                if ((unit == null)) {
                    return Unit.INSTANCE;
                }
                String chapterId = unit.slug;
                if ((chapterId == null)) {
                    return Unit.INSTANCE;
                }
                // The checks run in a fixed order: offline, blank fields, missing chapter, image
                // count. Only the first failure is written to the state as a message, then the
                // method returns.
                if (((LmsAppState) stateFlow.getValue()).isOfflineMode) {
                    Object version;
                    LmsAppState next;
                    do {
                        version = stateFlow.getValue();
                        next = (LmsAppState) version;
                    } while (!stateFlow.compareAndSet(version, LmsAppState.copy(next, false, false, false, false,
                            null, null, null, null, null, null, null, null, false,
                            null, null, null, null, null, null, null, 0L, null, null,
                            null, false, null, null, null, null, false, null, null, null,
                            null, false, null, false, null, null, null, null, null, false,
                            null, null, false, false, null, null, null, null, null, null,
                            null, null, null, false, null, "Discussions require an internet connection.",
                            null, -1, 201326591)));
                    return Unit.INSTANCE;
                }
                // isBlank counts whitespace-only text as empty, so a title of three spaces is
                // rejected here.
                if (StringsKt.isBlank(title) || StringsKt.isBlank(content)) {
                    Object version;
                    LmsAppState next;
                    do {
                        version = stateFlow.getValue();
                        next = (LmsAppState) version;
                    } while (!stateFlow.compareAndSet(version, LmsAppState.copy(next, false, false, false, false,
                            null, null, null, null, null, null, null, null, false,
                            null, null, null, null, null, null, null, 0L, null, null,
                            null, false, null, null, null, null, false, null, null, null,
                            null, false, null, false, null, null, null, null, null, false,
                            null, null, false, false, null, null, null, null, null, null,
                            null, null, null, false, null, "Title and message are required.",
                            null, -1, 201326591)));
                    return Unit.INSTANCE;
                }
                CourseDetail loaded = ((LmsAppState) stateFlow.getValue()).course;
                DiscussionKnowledgeCapabilities needsChapter = (loaded != null) ? loaded.discussionKnowledge : null;
                // A chapter is required only when the course has discussion knowledge enabled.
                // Otherwise a blank unit id is accepted.
                if (((needsChapter != null) && needsChapter.enabled) && StringsKt.isBlank(optionId)) {
                    Object version;
                    LmsAppState next;
                    do {
                        version = stateFlow.getValue();
                        next = (LmsAppState) version;
                    } while (!stateFlow.compareAndSet(version, LmsAppState.copy(next, false, false, false, false,
                            null, null, null, null, null, null, null, null, false,
                            null, null, null, null, null, null, null, 0L, null, null,
                            null, false, null, null, null, null, false, null, null, null,
                            null, false, null, false, null, null, null, null, null, false,
                            null, null, false, false, null, null, null, null, null, null,
                            null, null, null, false, null, "Choose a chapter for this question.",
                            null, -1, 201326591)));
                    return Unit.INSTANCE;
                }
                // Up to five images pass. A sixth makes the size 6 and triggers the message.
                if (pendingImages.size() > 5) {
                    Object version;
                    LmsAppState next;
                    do {
                        version = stateFlow.getValue();
                        next = (LmsAppState) version;
                    } while (!stateFlow.compareAndSet(version, LmsAppState.copy(next, false, false, false, false,
                            null, null, null, null, null, null, null, null, false,
                            null, null, null, null, null, null, null, 0L, null, null,
                            null, false, null, null, null, null, false, null, null, null,
                            null, false, null, false, null, null, null, null, null, false,
                            null, null, false, false, null, null, null, null, null, null,
                            null, null, null, false, null, "A discussion can contain up to 5 images.",
                            null, -1, 201326591)));
                    return Unit.INSTANCE;
                }
                String chapterIdLive = chapterId;
                TaggedHolder ownerLive = owner;
                // The title and body are trimmed before submitting. The unit id, the lesson id and
                // the image list are passed as given.
                DiscussionDraft2 payload = new DiscussionDraft2(chapterIdLive,
                        StringsKt.trim((CharSequence) title).toString(),
                        StringsKt.trim((CharSequence) content).toString(), optionId, lessonId, pendingImages);
                // Submission runs in a launched coroutine, so this lambda returns before the post
                // completes.
                app.launchScoped(new StateSyncLauncher(app, false, ownerLive, payload));
                return Unit.INSTANCE;
            }

            case 27: {
                // Toggle the selected id: clear it when it is already selected.
                MutableState state = (MutableState) argument;
                String current = (String) state.getValue();
                final DiscussionReply reply = (DiscussionReply) target;
                String optionId = reply.id;
                // Tapping the selected reply again clears it. For example, current "r1" tapping
                // "r1" gives the empty string, while tapping "r2" gives "r2".
                String nextReplyToId = Intrinsics.areEqual(current, optionId) ? "" : optionId;
                state.setValue(nextReplyToId);
                return Unit.INSTANCE;
            }

            case 28: {
                // Select the discussion when the current unit contains it.
                DiscussionPost option = (DiscussionPost) argument;
                String postId = option.id;
                final LearningViewModel receiver = (LearningViewModel) target;

                TaggedHolder owner = receiver.commentActions;
                StateFlowCell stateFlow = ((LearningViewModel) owner.viewModel).uiState;
                CourseDetail unit = ((LmsAppState) stateFlow.getValue()).course;
                // The post is selected only if the loaded course lists a discussion with the same
                // id. With no course, no discussions or no match, the state is unchanged.
                if ((unit != null)) {
                    List posts = unit.discussions;
                    if ((posts != null) && !posts.isEmpty()) {
                        Iterator it = posts.iterator();
                        while (it.hasNext()) {
                            DiscussionPost post = (DiscussionPost) it.next();
                            if ((post.id.equals(postId))) {
                                // The retry loop keeps applying the copy to a fresh state value
                                // until compareAndSet succeeds, storing postId as the selected
                                // discussion.
                                Object version;
                                LmsAppState next;
                                do {
                                    version = stateFlow.getValue();
                                    next = (LmsAppState) version;
                                } while (!stateFlow.compareAndSet(version, LmsAppState.copy(next, false, false, false, false, null,
                                        null, null, null, null, null, null, null, false, null,
                                        null, null, null, null, null, null, 0L, null,
                                        null, postId, false, null, null, null,
                                        null, false, null, null, null, null,
                                        false, null, false, null, null, null, null, null,
                                        false, null, null, false, false, null, null, null,
                                        null, null, null, null, null, null, false, null,
                                        null, null, -25165825, 268435455)));
                                // Only the first matching post is handled.
                                break;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                // Load the course content if it is missing, then open the item.
                final LearningViewModel receiver = (LearningViewModel) target;
                InboxItem item = (InboxItem) argument;
                LmsCourseRepository repository = receiver.courseRepository;
                LearningViewModel app = repository.viewModel;
                // Without a session nothing happens, including no navigation.
                boolean hasCourse = ((LmsAppState) app.uiState.getValue()).session != null;
                if (hasCourse) {
                    InboxItem courseContent = item;
                    // The coroutine launches only when the item's readAt is null. Navigation below
                    // happens either way.
                    if (courseContent.readAt == null) {
                        app.launchScoped(new LoadPortalCoroutine(app, courseContent));
                    }
                    // The selection is reset before navigating, so the parsed destination opens
                    // without the previous selection.
                    app.resetSelection();
                    app.navigate(DeepLinkParser.parse(item.targetUrl));
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as-is. The RuntimeException return type lets callers write throw at the call site.
        throw (T) thrown;
    }
}
