/*
 * Handles each OfflineSnapshot a flow emits for one account. It suspends to count the account's
 * offline records, then writes the snapshot's four lists and the counted storage size into the
 * view model's state in a single update. The work runs as a coroutine state machine whose
 * continuation keeps the collector and the snapshot across the suspension. The update applies only
 * while the state's session still belongs to the same user id.
 */
package F;

import app.offline.OfflineAccountSummary;
import app.session.LearningViewModel;
import app.session.LmsAppState;
import app.session.NativeSession;
import app.session.OfflineSnapshot;
import app.session.PendingResultContinuation;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the account's offline lists (the OfflineSnapshot that HomeAssembleCoroutine combines) into the state:
 * the four lists and the size the account's offline library takes on the device. A snapshot of an account that is
 * no longer signed in is dropped.
 */
public final class F_2 implements FlowCollector {
    public final LearningViewModel viewModel;
    public final String accountId;

    public F_2(LearningViewModel viewModel, String accountId) {
        this.viewModel = viewModel;
        this.accountId = accountId;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return a(value, continuation);
    }

    public final Object a(Object value, b5.d_2 continuation) {
        PendingResultContinuation state;
        // A continuation of this class with the sign bit set in its label is being resumed, so the
        // bit is cleared and the switch sees label 1. Any other continuation is wrapped in a fresh
        // state that starts at label 0.
        if (continuation instanceof PendingResultContinuation && (((PendingResultContinuation) continuation).resumeLabel & Integer.MIN_VALUE) != 0) {
            state = (PendingResultContinuation) continuation;
            state.resumeLabel -= Integer.MIN_VALUE;
        } else {
            state = new PendingResultContinuation(this, continuation);
        }
        Object result = state.resultValue;
        F_2 collector;
        OfflineSnapshot snapshot;
        switch (state.resumeLabel) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The size is counted before the lists are shown, so both reach the state in one update.
                state.pendingResult = this;
                state.pendingState = (OfflineSnapshot) value;
                state.resumeLabel = 1;
                result = viewModel.accessChecker.countAccountRecords(accountId, state);
                // If counting suspends, the marker goes back to the caller and the collector later
                // resumes at label 1 with the count as resultValue. Otherwise it carries on with
                // the count at once.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                collector = this;
                snapshot = (OfflineSnapshot) value;
                break;
            case 1:
                collector = state.pendingResult;
                snapshot = state.pendingState;
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Only labels 0 and 1 exist, so any other label means the state was resumed out of
                // order.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        String accountId = collector.accountId;
        List access = snapshot.access;
        List lessons = snapshot.lessons;
        List resources = snapshot.resources;
        List pending = snapshot.pending;
        long storageBytes = ((OfflineAccountSummary) result).storageBytes;
        collector.viewModel.updateState(it -> {
            NativeSession session = it.session;
            // The check runs inside the update against the latest state, not the state at emit
            // time; e.g. a snapshot for user a that arrives after user b signed in is dropped.
            if (session == null || !session.userId.equals(accountId)) {
                return it;
            }
            return /* offlineAccess, offlineLessons, offlineResources, pendingQuizzes, offlineStorageBytes */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, access, lessons, resources, null, null, pending, storageBytes, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, ~0x19C000, 268435455);
        });
        return Unit.INSTANCE;
    }
}
