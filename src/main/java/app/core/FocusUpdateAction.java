/*
 * Runs one of many zero-argument behaviours on the receiver held by ActionBase, choosing it by an
 * integer kind fixed at construction. Most kinds call a single LearningViewModel operation, or
 * swap its LmsAppState through a compare-and-set loop. Kind 5 drains a FocusTraversalState's
 * queued node sets and fails if any set is still non-empty afterwards. Kind 11 enqueues an
 * AppUpdateDownloadWorker request and attaches a lifecycle-bound observer to that request's stored
 * state, and kind 12 records a dismissed update in SharedPreferences. Every branch casts the
 * receiver to the type it needs, so a receiver that does not match the kind throws
 * ClassCastException.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.mitarel.lms.nativeapp.AppUpdateDownloadWorker;
import com.mitarel.lms.nativeapp.MainActivity;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.collect.ObjectSet;
import app.collect.NodeVector;
import app.compat.ContentCaptureHelper;
import app.compat.ContentCaptureWrapper;
import app.compat.ViewCompatHelper;
import app.focus.FocusEventNode;
import app.focus.FocusPropertiesKey;
import app.focus.FocusState;
import app.focus.FocusTargetNode;
import app.focus.FocusTraversalState;
import app.focus.FocusTransactions;
import app.node.Node;
import app.node.ops.DelegatingNode;
import app.node.ops.NodeUtils;
import app.offline.RoomDaoTask;
import app.session.LearningViewModel;
import app.session.CampaignEventSender;
import app.session.CampaignKind;
import app.session.CampaignRefreshStarter;
import app.session.CheckState;
import app.session.ClaimController;
import app.session.InboxKind;
import app.session.LmsAppState;
import app.session.LmsCourseRepository;
import app.session.NativeAndroidRelease;
import app.session.NativeSession;
import app.session.NativeUpdateUiState;
import app.session.OfflineSyncManager;
import app.session.RemoveAccountDownloadsTask;
import app.session.UpdateCoordinator;
import app.session.UpdateStateObserver;
import app.state.StateFlowCell;
import app.support.ActionBase;
import app.support.ComposableFunction0;
import app.support.ContentStatus;
import app.support.ObjectRef;
import app.types.KeyValue;
import app.types.Unit;
// import app.ui.Dismissable; (library kinds 3/4, kept as text)
import app.util.CollectionUtils;
import app.util.EmptyInbox;
import app.util.StringUtils;
import app.util.text.PlaceholderUtil;
import app.work.db.RelationLoader;
import app.work.db.WorkSpec;
import app.work.db.WorkSpecDao;
import app.work.impl.RoomSql;
import app.work.impl.WorkManagerImpl;
import app.work.observe.ObserverWrapper;
import app.work.request.Dispatchers;
import app.work.request.WorkRequestBuilder;
import app.work.spec.DownloadPolicy;
import app.work.spec.WorkData;
import app.work.spec.WorkRequest;
import app.work.state.WorkStateTracker;
import app.data.DataBuilder;
import app.flow.Flow;
import app.util.collect.SafeIterableMap;

/**
 * The ComposableFunction0 contract is met by invoke alone. The constructor only stores the kind
 * and passes the remaining arguments to ActionBase.
 */
public final class FocusUpdateAction extends ActionBase implements ComposableFunction0 {
    /**
     * Selects the branch of invoke. It is final, so an instance runs the same branch on every
     * call.
     */
    public final int kind;
    public FocusUpdateAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // ActionBase expects flags right after arity and owner before receiver, so the arguments
        // are passed in a different order from this constructor's own parameter list.
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }
    /**
     * Returns Unit.INSTANCE in every branch except kind 0, which returns a ContentCaptureWrapper
     * or null. Callers that use the result must therefore allow for null.
     */
    @Override
    public final Object invoke() {
        // Only the event pass of kind 5 assigns this. It holds the state chosen for one event node
        // just before that state is applied.
        FocusState state;
        switch (kind) {
            case 0: {
                // The receiver must be a View here; no other type is accepted in this branch.
                View view = (View) receiver;
                // The flag call is made only on API 30 and above, and it runs before the session
                // lookup so it applies whether or not a session turns out to exist.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewCompatHelper.setFlag(view, 1);
                }
                // Below API 29 the method returns null without a lookup, because
                // ContentCaptureSession is not available on those platform versions.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSession session = ContentCaptureHelper.getSession(view);
                    // A missing session also gives null, so null covers both an older platform and
                    // a view that has no capture session.
                    if (session != null) {
                        return new ContentCaptureWrapper(session, view);
                    }
                    return null;
                }
                return null;
            }
            case 1: {
                ComposeHost composeHost = (ComposeHost) receiver;
                // Focus is cleared only when isFocused or hasFocus reports true. Otherwise nothing
                // changes, and both paths return Unit.
                if (composeHost.isFocused() || composeHost.hasFocus()) {
                    composeHost.clearFocus();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Kinds 2 to 4 are library lambdas R8 merged into this group (AndroidComposeView's focus dispatch, two
            // dialog/popup dismiss references); nothing in the app builds them and their receivers are not served
            // under these names, so they stay as text.
            // case 2: {
            //     return ((ComposeHost) receiver).dispatchFocus();
            // }
            // case 3: {
            //     ((Dismissable) receiver).dismiss();
            //     return Unit.INSTANCE;
            // }
            // case 4: {
            //     ((Dismissable) receiver).dismiss();
            //     return Unit.INSTANCE;
            // }
            // Kind 5 runs one round of queued focus invalidations in three passes. Properties
            // nodes collect the focus targets they reach, event nodes then recompute their state
            // or defer to those targets, and finally each collected target updates and notifies.
            // The order matters: the event pass reads targetNodes filled by the properties pass,
            // and the target pass reads changedTargets filled by the event pass.
            case 5: {
                FocusTraversalState focusTraversalState = (FocusTraversalState) receiver;
                // The sets expose their backing arrays directly. elements holds slot values, and
                // metadata holds one long for every eight slots.
                ObjectSet propertiesNodes = focusTraversalState.propertiesNodes;
                Object[] objArr = propertiesNodes.elements;
                long[] jArr = propertiesNodes.metadata;
                // This is the index of the last metadata word to scan. For example, a metadata
                // array of length 3 gives 1, so words 0 and 1 are read.
                int length = jArr.length - 2;
                ObjectSet targetNodes = focusTraversalState.targetNodes;
                // A metadata array shorter than two words makes this negative, and the whole scan
                // of the set is skipped.
                if (length >= 0) {
                    // each metadata word holds eight slot bytes; a byte below 0x80 marks an occupied slot
                    for (int i = 0; i < length + 1; i++) {
                        long j = jArr[i];
                        // Words for which this mask test returns the full mask are passed over
                        // whole, so none of their eight slots is inspected.
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != (-9187201950435737472L)) {
                            // Words before the last give 8 slots, and the last word gives 7. With
                            // length 1, i = 0 yields 8 - 0 = 8 and i = 1 yields 8 - 1 = 7.
                            int i2 = 8 - ((~(i - length)) >>> 31);
                            for (int i3 = 0; i3 < i2; i3++) {
                                if ((255 & j) < 128) {
                                    // A word index and a slot index map to an element index as
                                    // word times eight plus slot. Word 2, slot 5 reads element 21.
                                    Node propertiesNode = (Node) (FocusPropertiesKey) objArr[(i << 3) + i3];
                                    // The search starts from the properties node's tail and only
                                    // runs when that tail is attached. Detached entries are
                                    // dropped without collecting anything.
                                    Node node = propertiesNode.tail;
                                    if (node.isAttached) {
                                        // This stack is allocated only when one delegating node
                                        // has two or more delegates carrying kind bit 1024. A
                                        // single match needs no stack.
                                        NodeVector nodeVector = null;
                                        while (node != null) {
                                            if (node instanceof FocusTargetNode) {
                                                FocusTargetNode focusTargetNode = (FocusTargetNode) node;
                                                targetNodes.add(focusTargetNode);
                                            } else if ((node.kindMask & 1024) != 0 && (node instanceof DelegatingNode)) {
                                                Node delegate = ((DelegatingNode) node).delegate;
                                                int i4 = 0;
                                                while (delegate != null) {
                                                    if ((delegate.kindMask & 1024) != 0) {
                                                        i4++;
                                                        // The first matching delegate becomes the current
                                                        // node. From the second match on, the current node
                                                        // and each further match are pushed. With matches A,
                                                        // B and C, the stack ends as A, B, C and C is popped
                                                        // first.
                                                        if (i4 == 1) {
                                                            node = delegate;
                                                        } else {
                                                            if (nodeVector == null) {
                                                                nodeVector = new NodeVector(new Node[16]);
                                                            }
                                                            if (node != null) {
                                                                nodeVector.add(node);
                                                                node = null;
                                                            }
                                                            nodeVector.add(delegate);
                                                        }
                                                    }
                                                    delegate = delegate.child;
                                                }
                                                // With exactly one match, the loop goes back and
                                                // examines that delegate in place of the delegating
                                                // node.
                                                if (i4 == 1) {
                                                    continue;
                                                }
                                            }
                                            // The next node comes from the stack, and the walk
                                            // ends once pop yields null.
                                            node = NodeUtils.pop(nodeVector);
                                        }
                                        Node node2 = propertiesNode.tail;
                                        // The tail is read a second time and must still be
                                        // attached before its descendants are visited. Otherwise
                                        // the pass throws.
                                        if (!node2.isAttached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        // Starts an explicit stack for a depth-first walk of the
                                        // descendants. A tail with no child is handed to
                                        // NodeUtils.push instead.
                                        NodeVector nodeVector2 = new NodeVector(new Node[16]);
                                        Node node3 = node2.child;
                                        if (node3 == null) {
                                            NodeUtils.push(nodeVector2, node2);
                                        } else {
                                            nodeVector2.add(node3);
                                        }
                                        while (nodeVector2.isNotEmpty()) {
                                            Node node4 = (Node) nodeVector2.removeAt(nodeVector2.size - 1);
                                            // A node whose childKindMask lacks bit 1024 is not
                                            // examined here. It goes to NodeUtils.push instead.
                                            if ((node4.childKindMask & 1024) == 0) {
                                                NodeUtils.push(nodeVector2, node4);
                                            } else {
                                                // Follows child links only until the first node
                                                // carrying bit 1024. That node and its delegates are
                                                // processed, and the break then stops the chain.
                                                while (node4 != null) {
                                                    if ((node4.kindMask & 1024) != 0) {
                                                        NodeVector nodeVector3 = null;
                                                        while (node4 != null) {
                                                            if (node4 instanceof FocusTargetNode) {
                                                                FocusTargetNode focusTargetNode2 = (FocusTargetNode) node4;
                                                                targetNodes.add(focusTargetNode2);
                                                            } else if ((node4.kindMask & 1024) != 0 && (node4 instanceof DelegatingNode)) {
                                                                Node delegate2 = ((DelegatingNode) node4).delegate;
                                                                int i5 = 0;
                                                                while (delegate2 != null) {
                                                                    if ((delegate2.kindMask & 1024) != 0) {
                                                                        i5++;
                                                                        if (i5 == 1) {
                                                                            node4 = delegate2;
                                                                        } else {
                                                                            if (nodeVector3 == null) {
                                                                                nodeVector3 = new NodeVector(new Node[16]);
                                                                            }
                                                                            if (node4 != null) {
                                                                                nodeVector3.add(node4);
                                                                                node4 = null;
                                                                            }
                                                                            nodeVector3.add(delegate2);
                                                                        }
                                                                    }
                                                                    delegate2 = delegate2.child;
                                                                }
                                                                if (i5 == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            node4 = NodeUtils.pop(nodeVector3);
                                                        }
                                                        break;
                                                    }
                                                    node4 = node4.child;
                                                }
                                            }
                                        }
                                    }
                                }
                                j >>= 8;
                            }
                            if (i2 != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                    }
                }
                // The properties queue is emptied once its targets have been gathered into
                // targetNodes. The emptiness check near the end relies on this.
                propertiesNodes.clear();
                ObjectSet eventNodes = focusTraversalState.eventNodes;
                Object[] objArr2 = eventNodes.elements;
                long[] jArr2 = eventNodes.metadata;
                int length2 = jArr2.length - 2;
                // Event nodes add here the queued targets whose state they leave to the target
                // pass. The target pass then notifies these even when their state has not changed.
                ObjectSet changedTargets = focusTraversalState.changedTargets;
                if (length2 >= 0) {
                    for (int i6 = 0; i6 < length2 + 1; i6++) {
                        long j2 = jArr2[i6];
                        if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                            int i7 = 8 - ((~(i6 - length2)) >>> 31);
                            for (int i8 = 0; i8 < i7; i8++) {
                                if ((255 & j2) < 128) {
                                    FocusEventNode focusEventNode = (FocusEventNode) objArr2[(i6 << 3) + i8];
                                    Node eventNode = (Node) focusEventNode;
                                    Node node5 = eventNode.tail;
                                    // An event node whose tail is detached is set to Inactive
                                    // without searching for targets.
                                    if (!node5.isAttached) {
                                        focusEventNode.setFocusState(FocusState.Inactive);
                                    } else {
                                        // z becomes true once a second target is found.
                                        // focusTargetNode3 keeps the most recent target. z2 stays
                                        // true only while none of the found targets is queued in
                                        // targetNodes.
                                        boolean z = false;
                                        FocusTargetNode focusTargetNode3 = null;
                                        NodeVector nodeVector4 = null;
                                        boolean z2 = true;
                                        while (node5 != null) {
                                            if (node5 instanceof FocusTargetNode) {
                                                FocusTargetNode focusTargetNode4 = (FocusTargetNode) node5;
                                                if (focusTargetNode3 != null) {
                                                    z = true;
                                                }
                                                // A target that is also queued is recorded as
                                                // changed. The event node's own state is then left
                                                // alone, because the target pass will update it.
                                                if (targetNodes.contains(focusTargetNode4)) {
                                                    changedTargets.add(focusTargetNode4);
                                                    z2 = false;
                                                }
                                                focusTargetNode3 = focusTargetNode4;
                                            } else if ((node5.kindMask & 1024) != 0 && (node5 instanceof DelegatingNode)) {
                                                Node delegate3 = ((DelegatingNode) node5).delegate;
                                                int i9 = 0;
                                                while (delegate3 != null) {
                                                    if ((delegate3.kindMask & 1024) != 0) {
                                                        i9++;
                                                        if (i9 == 1) {
                                                            node5 = delegate3;
                                                        } else {
                                                            if (nodeVector4 == null) {
                                                                nodeVector4 = new NodeVector(new Node[16]);
                                                            }
                                                            if (node5 != null) {
                                                                nodeVector4.add(node5);
                                                                node5 = null;
                                                            }
                                                            nodeVector4.add(delegate3);
                                                        }
                                                    }
                                                    delegate3 = delegate3.child;
                                                }
                                                if (i9 == 1) {
                                                    continue;
                                                }
                                            }
                                            node5 = NodeUtils.pop(nodeVector4);
                                        }
                                        // The event node's descendants are searched in the same
                                        // way as in the properties pass, with the same attachment
                                        // check.
                                        Node node6 = eventNode.tail;
                                        if (!node6.isAttached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        NodeVector nodeVector5 = new NodeVector(new Node[16]);
                                        Node node7 = node6.child;
                                        if (node7 == null) {
                                            NodeUtils.push(nodeVector5, node6);
                                        } else {
                                            nodeVector5.add(node7);
                                        }
                                        while (nodeVector5.isNotEmpty()) {
                                            Node node8 = (Node) nodeVector5.removeAt(nodeVector5.size - 1);
                                            if ((node8.childKindMask & 1024) == 0) {
                                                NodeUtils.push(nodeVector5, node8);
                                            } else {
                                                while (node8 != null) {
                                                    if ((node8.kindMask & 1024) != 0) {
                                                        NodeVector nodeVector6 = null;
                                                        while (node8 != null) {
                                                            if (node8 instanceof FocusTargetNode) {
                                                                FocusTargetNode focusTargetNode5 = (FocusTargetNode) node8;
                                                                if (focusTargetNode3 != null) {
                                                                    z = true;
                                                                }
                                                                if (targetNodes.contains(focusTargetNode5)) {
                                                                    changedTargets.add(focusTargetNode5);
                                                                    z2 = false;
                                                                }
                                                                focusTargetNode3 = focusTargetNode5;
                                                            } else if ((node8.kindMask & 1024) != 0 && (node8 instanceof DelegatingNode)) {
                                                                Node delegate4 = ((DelegatingNode) node8).delegate;
                                                                int i10 = 0;
                                                                while (delegate4 != null) {
                                                                    if ((delegate4.kindMask & 1024) != 0) {
                                                                        i10++;
                                                                        if (i10 == 1) {
                                                                            node8 = delegate4;
                                                                        } else {
                                                                            if (nodeVector6 == null) {
                                                                                nodeVector6 = new NodeVector(new Node[16]);
                                                                            }
                                                                            if (node8 != null) {
                                                                                nodeVector6.add(node8);
                                                                                node8 = null;
                                                                            }
                                                                            nodeVector6.add(delegate4);
                                                                        }
                                                                    }
                                                                    delegate4 = delegate4.child;
                                                                }
                                                                if (i10 == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            node8 = NodeUtils.pop(nodeVector6);
                                                        }
                                                        break;
                                                    }
                                                    node8 = node8.child;
                                                }
                                            }
                                        }
                                        // The state is chosen only when no queued target was
                                        // found. Two or more targets give computeFocusState.
                                        // Exactly one target gives that target's state. No target
                                        // gives Inactive.
                                        if (z2) {
                                            if (z) {
                                                state = FocusTransactions.computeFocusState(focusEventNode);
                                            } else if (focusTargetNode3 != null) {
                                                state = focusTargetNode3.focusState();
                                            } else {
                                                state = FocusState.Inactive;
                                            }
                                            focusEventNode.setFocusState(state);
                                        }
                                    }
                                }
                                j2 >>= 8;
                            }
                            if (i7 != 8) {
                                break;
                            }
                        }
                        if (i6 == length2) {
                            break;
                        }
                    }
                }
                // Emptying the event queue here lets the final emptiness check pass.
                eventNodes.clear();
                Object[] objArr3 = targetNodes.elements;
                long[] jArr3 = targetNodes.metadata;
                int length3 = jArr3.length - 2;
                if (length3 >= 0) {
                    for (int i11 = 0; i11 < length3 + 1; i11++) {
                        long j3 = jArr3[i11];
                        if ((((~j3) << 7) & j3 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                            int i12 = 8 - ((~(i11 - length3)) >>> 31);
                            for (int i13 = 0; i13 < i12; i13++) {
                                if ((255 & j3) < 128) {
                                    FocusTargetNode focusTargetNode6 = (FocusTargetNode) objArr3[(i11 << 3) + i13];
                                    // Each attached queued target records its state, recomputes
                                    // it, and is notified if the state changed or if an event node
                                    // deferred to it. For example, a target that stays Inactive
                                    // but is in changedTargets is still notified.
                                    if (focusTargetNode6.isAttached) {
                                        FocusState focusState = focusTargetNode6.focusState();
                                        focusTargetNode6.updateState();
                                        if (focusState != focusTargetNode6.focusState() || changedTargets.contains(focusTargetNode6)) {
                                            FocusTransactions.notifyFocusChanged(focusTargetNode6);
                                        }
                                    }
                                }
                                j3 >>= 8;
                            }
                            if (i12 != 8) {
                                break;
                            }
                        }
                        if (i11 == length3) {
                            break;
                        }
                    }
                }
                // Both target sets are emptied before the invalidations are flushed, so anything
                // added during the flush is caught by the checks below.
                targetNodes.clear();
                changedTargets.clear();
                focusTraversalState.invalidations.flush();
                // Each of the three queues must be empty after the flush. A leftover entry calls
                // Dispatchers.fail, and throw null raises an exception if that call returns.
                if (!propertiesNodes.isEmpty()) {
                    Dispatchers.fail("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!eventNodes.isEmpty()) {
                    Dispatchers.fail("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!targetNodes.isEmpty()) {
                    Dispatchers.fail("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.ui.focus.b_2 focusOwner = (androidx.compose.ui.focus.b_2) receiver;
                FocusTargetNode focusTargetNode7 = focusOwner.f;
                // The call below is made only when the state is Inactive. Any other state returns
                // Unit with no side effect.
                if (focusTargetNode7.focusState() == FocusState.Inactive) {
                    focusOwner.c.a();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ((LearningViewModel) receiver).keepRetainedOfflineDownloads();
                return Unit.INSTANCE;
            }
            case 8: {
                OfflineSyncManager offlineSyncManager = ((LearningViewModel) receiver).authActions;
                // The session lookup returns the LearningViewModel whose uiState and scoped
                // launcher are used in the rest of this branch.
                LearningViewModel appViewModel = offlineSyncManager.getSession();
                StateFlowCell stateFlowCell = appViewModel.uiState;
                // The retained offline account id is normalized before it is compared, so the
                // blank check and the equality test both see the normalized text.
                String string = StringUtils.normalize(((LmsAppState) stateFlowCell.getValue()).retainedOfflineAccountId).toString();
                NativeSession nativeSession = ((LmsAppState) stateFlowCell.getValue()).session;
                String str = nativeSession != null ? nativeSession.userId : null;
                // With no session the user id becomes empty. Any non-blank retained id then
                // differs from it and leads to the removal task.
                if (str == null) {
                    str = "";
                }
                // A retained offline account id that differs from the signed-in user goes through
                // the scoped download-removal task. A blank id, or one equal to the current user,
                // only drops the prompt (the same call as kinds 7 and 9).
                if (!StringUtils.isNullOrBlank(string) && !string.equals(str)) {
                    appViewModel.launchScoped(new RemoveAccountDownloadsTask(appViewModel, offlineSyncManager, string));
                } else {
                    appViewModel.keepRetainedOfflineDownloads();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ((LearningViewModel) receiver).keepRetainedOfflineDownloads();
                return Unit.INSTANCE;
            }
            case 10: {
                ((LearningViewModel) receiver).signOut();
                return Unit.INSTANCE;
            }
            case 11: {
                UpdateCoordinator updateCoordinator = (UpdateCoordinator) receiver;
                NativeAndroidRelease nativeAndroidRelease = updateCoordinator.getState().release;
                // Work is queued only when a release is present and no download is already
                // running. Calling this again while isDownloading is true does nothing.
                if (nativeAndroidRelease != null && !updateCoordinator.getState().isDownloading) {
                    // The state is replaced before any work is built, so the isDownloading check
                    // above is read against the updated state.
                    updateCoordinator.setState(NativeUpdateUiState.copy(updateCoordinator.getState(), true, 0, "", 3));
                    // (R8 read AppUpdateDownloadWorker.sha256Pattern here only to initialise that class; this version's worker
                    // keeps no static state.) PatternHolder patternHolder = AppUpdateDownloadWorker.sha256Pattern;
                    int iCurrentVersionCode = updateCoordinator.currentVersionCode();
                    MainActivity mainActivity = updateCoordinator.activity;
                    WorkRequestBuilder workRequestBuilder = new WorkRequestBuilder(AppUpdateDownloadWorker.class);
                    LinkedHashSet set = new LinkedHashSet<>();
                    // On API 24 and above the empty LinkedHashSet is converted by
                    // CollectionUtils.toSet. Older versions use EmptyInbox.INSTANCE instead.
                    Set set1 = Build.VERSION.SDK_INT >= 24 ? CollectionUtils.toSet(set) : EmptyInbox.INSTANCE;
                    DownloadPolicy downloadPolicy = new DownloadPolicy(2, false, false, false, false, -1L, -1L, set1);
                    ((WorkSpec) workRequestBuilder.workSpec).constraints = (androidx.work.Constraints) downloadPolicy;
                    KeyValue urlPair = new KeyValue("url", nativeAndroidRelease.versionedUrl);
                    Long sizeBytes = nativeAndroidRelease.sizeBytes;
                    KeyValue sizePair = new KeyValue("size", sizeBytes);
                    KeyValue sha256Pair = new KeyValue("sha256", nativeAndroidRelease.sha256);
                    KeyValue signerPair = new KeyValue("signer_sha256", nativeAndroidRelease.signerSha256);
                    int versionCode = nativeAndroidRelease.versionCode;
                    KeyValue versionCodePair = new KeyValue("version_code", Integer.valueOf(versionCode));
                    // Six input entries are passed to the worker: the release's URL, size, file
                    // hash, signer hash and version code, plus the installed version code from the
                    // coordinator.
                    KeyValue[] pairs = {urlPair, sizePair, sha256Pair, signerPair, versionCodePair, new KeyValue("current_version_code", Integer.valueOf(iCurrentVersionCode))};
                    DataBuilder dataBuilder = new DataBuilder();
                    // The loop bound 6 matches the array length. Note that DataBuilder.put takes
                    // the value first and the key second.
                    for (int i15 = 0; i15 < 6; i15++) {
                        KeyValue pair = pairs[i15];
                        String key = (String) pair.key;
                        dataBuilder.put(pair.value, key);
                    }
                    WorkData workData = dataBuilder.build();
                    ((WorkSpec) workRequestBuilder.workSpec).input = (androidx.work.Data) workData;
                    WorkRequest workRequestBuild = workRequestBuilder.build();
                    // The unique work name includes the release version code. Version 42 gives
                    // "sample-lms-app-update-42", so another enqueue for the same version uses the
                    // same name.
                    WorkManagerImpl.getInstance(mainActivity).enqueueUniqueWork("sample-lms-app-update-" + versionCode, 1, (androidx.work.OneTimeWorkRequest) workRequestBuild);
                    WorkManagerImpl instance = WorkManagerImpl.getInstance(mainActivity);
                    WorkSpecDao workSpecDaoWorkSpecDao = instance.database.workSpecDao();
                    // The state lookup targets only the request just built, so the id list always
                    // has exactly one entry.
                    List listSingletonList = Collections.singletonList(workRequestBuild.id.toString());
                    RelationLoader relationLoader = (RelationLoader) workSpecDaoWorkSpecDao;
                    relationLoader.getClass();
                    StringBuilder sb = new StringBuilder();
                    // The column list is fixed text. Only the IN list depends on input, with its
                    // length taken from the id list size (1 here).
                    sb.append("SELECT id, state, output, run_attempt_count, generation, required_network_type, requires_charging,requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (");
                    int size = listSingletonList.size();
                    PlaceholderUtil.appendPlaceholders(size, sb);
                    sb.append(")");
                    String string2 = sb.toString();
                    TreeMap treeMap = androidx.room.y_2.t;
                    androidx.room.y_2 statementQueryAcquire = RoomSql.acquire(string2, size);
                    // Bind indices start at 1 and rise by one per id. A null id goes through a
                    // separate binding call.
                    int i14 = 1;
                    for (String str2 : (List<String>) listSingletonList) {
                        if (str2 == null) {
                            statementQueryAcquire.D(i14);
                        } else {
                            statementQueryAcquire.E(str2, i14);
                        }
                        i14++;
                    }
                    androidx.room.p_2 invalidationTracker = relationLoader.database.getInvalidationTracker();
                    String[] strArr = {"WorkTag", "WorkProgress", "workspec"};
                    RoomDaoTask roomDaoTask = new RoomDaoTask(relationLoader, (androidx.room.RoomSQLiteQuery) statementQueryAcquire);
                    invalidationTracker.getClass();
                    // Each table name the tracker returns is lowercased with Locale.US and must be
                    // a key in the tracker's map. For example, "WorkTag" is checked as "worktag".
                    // An unknown name throws IllegalArgumentException.
                    String[] strArrD = invalidationTracker.d(strArr);
                    for (String str3 : strArrD) {
                        Map map = invalidationTracker.d;
                        // A fixed locale keeps the lowercasing independent of the device language,
                        // which could otherwise change letters such as I.
                        Locale locale = Locale.US;
                        ContentStatus.checkValueNotNull(locale, "US");
                        String lowerCase = str3.toLowerCase(locale);
                        ContentStatus.checkValueNotNull(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        if (!map.containsKey(lowerCase)) {
                            throw new IllegalArgumentException(("There is no table with name " + str3).toString());
                        }
                    }
                    Flow flow = invalidationTracker.j;
                    flow.getClass();
                    androidx.room.A_2 liveDataSource = new androidx.room.A_2((androidx.room.u_2) flow.database, flow, roomDaoTask, strArrD);
                    // The tracker, a fresh lock object and the mediator are given to
                    // ObserverWrapper together with the WorkManager task executor, so source
                    // updates reach the mediator through that wrapper.
                    WorkStateTracker workStateTracker = new WorkStateTracker();
                    Object obj = new Object();
                    androidx.lifecycle.F_2 mediatorLiveData = new androidx.lifecycle.F_2();
                    SafeIterableMap safeIterableMap = new SafeIterableMap();
                    mediatorLiveData.l = safeIterableMap;
                    ObserverWrapper observerWrapper = new ObserverWrapper(instance.taskExecutor, obj, workStateTracker, mediatorLiveData);
                    androidx.lifecycle.E_2 mediatorSource = new androidx.lifecycle.E_2(liveDataSource, observerWrapper);
                    // The source is registered once in the mediator's map. Re-adding it with a
                    // different observer throws, and a new entry is started at once only when the
                    // mediator's counter is above zero.
                    androidx.lifecycle.E_2 objPut = (androidx.lifecycle.E_2) safeIterableMap.put(liveDataSource, mediatorSource);
                    if (objPut != null && objPut.b != observerWrapper) {
                        throw new IllegalArgumentException("This source was already added with the different observer");
                    }
                    if (objPut == null && mediatorLiveData.c > 0) {
                        mediatorSource.b();
                    }
                    // The reference is created empty and filled after the observer exists, so the
                    // observer, which receives the reference, can reach its own instance.
                    ObjectRef objectRef = new ObjectRef(0);
                    UpdateStateObserver updateStateObserver = new UpdateStateObserver(updateCoordinator, (androidx.lifecycle.MediatorLiveData) mediatorLiveData, (kotlin.jvm.internal.Ref.ObjectRef) objectRef, nativeAndroidRelease);
                    objectRef.value = updateStateObserver;
                    androidx.lifecycle.D_2.a("observe");
                    androidx.lifecycle.x_2 lifecycleRegistry = mainActivity.l;
                    // Registration is skipped when the activity's lifecycle value equals
                    // DESTROYED, so no observer is attached to a finished activity.
                    if (lifecycleRegistry.d != androidx.lifecycle.o_2.DESTROYED) {
                        androidx.lifecycle.B_2 lifecycleAwareObserver = new androidx.lifecycle.B_2(mediatorLiveData, mainActivity, updateStateObserver);
                        androidx.lifecycle.C_2 existingObserver = (androidx.lifecycle.C_2) ((app.util.collect.SafeIterableMap) mediatorLiveData.b).put(updateStateObserver, lifecycleAwareObserver);
                        // Observing again with the same observer is accepted only for the same
                        // owner. A different owner throws, and only a new entry is added to the
                        // lifecycle registry.
                        if (existingObserver != null && !existingObserver.f(mainActivity)) {
                            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
                        }
                        if (existingObserver == null) {
                            lifecycleRegistry.a(lifecycleAwareObserver);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                UpdateCoordinator updateCoordinator2 = (UpdateCoordinator) receiver;
                NativeAndroidRelease nativeAndroidRelease2 = updateCoordinator2.getState().release;
                // The dismissal is recorded only when a release is known. For example, dismissing
                // release 42 stores 42 together with the current time in milliseconds. apply
                // writes the change asynchronously.
                if (nativeAndroidRelease2 != null) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    SharedPreferences.Editor editorEdit = updateCoordinator2.store.prefs.edit();
                    editorEdit.putInt("update_dismissed_version", nativeAndroidRelease2.versionCode);
                    editorEdit.putLong("update_dismissed_at", jCurrentTimeMillis);
                    editorEdit.apply();
                }
                // The UI state is reset whether or not a release was present, so dismissing always
                // clears the prompt.
                updateCoordinator2.setState(new NativeUpdateUiState(null, null, 31));
                return Unit.INSTANCE;
            }
            // Kinds 13 and 14, like the refresh kinds 15, 17 and 19, run identical calls, so those
            // values are interchangeable.
            case 13: {
                ((LearningViewModel) receiver).clearStatus();
                return Unit.INSTANCE;
            }
            case 14: {
                ((LearningViewModel) receiver).clearStatus();
                return Unit.INSTANCE;
            }
            case 15: {
                ((LearningViewModel) receiver).refresh();
                return Unit.INSTANCE;
            }
            case 16: {
                ((LearningViewModel) receiver).closeBookPreview();
                return Unit.INSTANCE;
            }
            case 17: {
                ((LearningViewModel) receiver).refresh();
                return Unit.INSTANCE;
            }
            case 18: {
                ((LearningViewModel) receiver).closeCoursePreview();
                return Unit.INSTANCE;
            }
            case 19: {
                ((LearningViewModel) receiver).refresh();
                return Unit.INSTANCE;
            }
            case 20: {
                ((LearningViewModel) receiver).closeDiscussionPost();
                return Unit.INSTANCE;
            }
            case 21: {
                ((LearningViewModel) receiver).closeDiscussionPost();
                return Unit.INSTANCE;
            }
            case 22: {
                // The state cell belongs to the view model referenced by commentActions, not to
                // the receiver's own uiState.
                LearningViewModel appViewModel2 = (LearningViewModel) ((LearningViewModel) receiver).commentActions.viewModel;
                StateFlowCell stateFlowCell2;
                Object value;
                LmsAppState lmsAppState;
                // retry the state swap until no concurrent update interferes
                do {
                    // Every attempt re-reads the value and flips showDiscussionComposer from that
                    // fresh copy. A lost race therefore retries, and the toggle is applied exactly
                    // once.
                    stateFlowCell2 = appViewModel2.uiState;
                    value = stateFlowCell2.getValue();
                    lmsAppState = (LmsAppState) value;
                } while (!stateFlowCell2.compareAndSet(value,
                        LmsAppState.copy(lmsAppState, false, false, false, false, null, null, null, null, null, null, null, null,
                        false, null, null, null, null, null, null, null, 0L, null, null, "", !lmsAppState.showDiscussionComposer, null, null,
                        null, null, false, null, null, null, null, false, null, false, null, null, null, null, null,
                        false, null, null, false, false, null, null, null, null, null, null, null, null, null,
                        false, null, null, null, -25165825, 268435455)));
                return Unit.INSTANCE;
            }
            case 23: {
                ((LearningViewModel) receiver).closeInbox();
                return Unit.INSTANCE;
            }
            case 24: {
                LmsCourseRepository appViewModel3 = ((LearningViewModel) receiver).courseRepository;
                LearningViewModel appViewModel4 = appViewModel3.viewModel;
                LmsAppState lmsAppState2 = (LmsAppState) appViewModel4.uiState.getValue();
                // An inbox refresh starts only when a user is signed in and an inbox kind is
                // selected. Otherwise nothing is launched.
                if (lmsAppState2.session != null) {
                    InboxKind inboxKind = lmsAppState2.selectedInboxKind;
                    if (inboxKind != null) {
                        appViewModel4.launchScoped(new CampaignRefreshStarter(appViewModel4, inboxKind));
                    }
                }
                return Unit.INSTANCE;
            }
            case 25: {
                LmsCourseRepository appViewModel5 = ((LearningViewModel) receiver).courseRepository;
                LearningViewModel appViewModel6 = appViewModel5.viewModel;
                LmsAppState lmsAppState3 = (LmsAppState) appViewModel6.uiState.getValue();
                NativeSession nativeSession5 = lmsAppState3.session;
                if (nativeSession5 != null) {
                    InboxKind inboxKind2 = lmsAppState3.selectedInboxKind;
                    if (inboxKind2 != null) {
                        String str30 = lmsAppState3.inboxNextCursor;
                        // The cursor must also be present. Without a session, a selected kind or a
                        // next cursor, no task is launched.
                        if (str30 != null) {
                            appViewModel6.launchScoped(new CampaignEventSender(appViewModel5, nativeSession5, inboxKind2, str30));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                LearningViewModel appViewModel7 = (LearningViewModel) receiver;
                appViewModel7.getClass();
                // The dialog state is set before the refresh is requested, so it is already in
                // place when inAppMessages.refresh(true) runs.
                appViewModel7.showDialog(CampaignKind.POPUP, CheckState.REFRESH_REQUESTED);
                appViewModel7.inAppMessages.refresh(true);
                return Unit.INSTANCE;
            }
            case 27: {
                StateFlowCell stateFlowCell3 = ((LearningViewModel) receiver).courseRepository.viewModel.uiState;
                // The state swap runs only when profileEnabled is true. Each loop attempt copies
                // from the value it has just read, so a concurrent update causes a retry rather
                // than being overwritten.
                if (((LmsAppState) stateFlowCell3.getValue()).profileEnabled) {
                    Object value2;
                    // retry the state swap until no concurrent update interferes
                    while (!stateFlowCell3.compareAndSet(value2 = stateFlowCell3.getValue(),
                            LmsAppState.copy((LmsAppState) value2, false, false, false, false, null, null, null, null, null, null,
                            null, null, false, null, null, null, null, null, null, null, 0L, null, null, null,
                            false, null, null, null, null, false, null, null, null, null, false, null, false, null,
                            null, null, null, null, false, null, null, true, false, null, null, null, null, null,
                            null, null, null, null, false, null, "", "", -1, 67066943))) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ((LearningViewModel) receiver).closeAccountEditor();
                return Unit.INSTANCE;
            }
            // Any kind not listed, including negatives and values above 28, closes the account editor.
            default: {
                ((LearningViewModel) receiver).closeAccountEditor();
                return Unit.INSTANCE;
            }
        }
    }
}
