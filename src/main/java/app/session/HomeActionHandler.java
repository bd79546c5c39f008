/*
 * Turns items from three flows into updates on a LearningViewModel, and kind chooses how each item
 * is read. With 0 the item is stored as a list in the UI state. With 1 it is an inbox kind that
 * may start a sync. Any other value treats it as a notification hint that may refresh in-app
 * messages. Every branch finishes without suspending and returns Unit.
 */
package app.session;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import flow.StateFlowCell;
import lang.Unit;
import intrinsics.ContentStatus;
import collections.ArrayUtils;
import collections.CollectionUtils;
import text.TextUtils;

public final class HomeActionHandler implements FlowCollector {
    public final int kind;
    public final LearningViewModel state;

    public HomeActionHandler(LearningViewModel learningViewModel, int kind) {
        this.kind = kind;
        this.state = learningViewModel;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        LearningViewModel learningViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<LmsAppState> stateFlowCell;
        LmsAppState value;
        LmsAppState copy;
        switch (this.kind) {
            case 0:
                learningViewModel = this.state;
                // Compare-and-set loop: if another writer changes uiState between getValue and
                // compareAndSet, the copy is rebuilt from the newer state, so concurrent updates
                // are not overwritten.
                do {
                    stateFlowCell = learningViewModel.uiState;
                    value = stateFlowCell.getValue();
                    copy = LmsAppState.copy(value, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, (List) item, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -131073, 268435455);
                } while (!stateFlowCell.compareAndSet(value, copy));
                return Unit.INSTANCE;
            case 1:
                InboxKind inboxKind = (InboxKind) item;
                learningViewModel = this.state;
                NativeSession nativeSession = ((LmsAppState) learningViewModel.uiState.getValue()).session;
                // No sync starts without a session, or while the session still requires a password
                // change.
                if (nativeSession != null && !nativeSession.mustChangePassword) {
                    learningViewModel.launchScoped(new SyncPlanCoroutine(learningViewModel, nativeSession, inboxKind));
                }
                return Unit.INSTANCE;
            default:
                NotificationPopupHint notificationPopupHint = (NotificationPopupHint) item;
                String trimmedType = null;
                String eventType = notificationPopupHint.eventType;
                if (eventType != null) {
                    trimmedType = TextUtils.trim(eventType).toString();
                }
                // Only manual_popup is matched after trimming; the three campaign types are
                // matched against eventType as received. A null eventType matches neither, so
                // nothing is refreshed.
                if (ContentStatus.equalsNullable(trimmedType, "manual_popup") || CollectionUtils.contains((Iterable) ArrayUtils.listOf(new String[]{"campaign_announcement", "campaign_promotion", "campaign_test"}), notificationPopupHint.eventType)) {
                    learningViewModel = this.state;
                    learningViewModel.inAppMessages.refresh(true, notificationPopupHint);
                }
                return Unit.INSTANCE;
        }
    }
}
