package popup;

import app.player.compose.FullscreenCallbackLambda;
import app.session.LearningViewModel;
import app.session.LmsAppState;
import app.session.NativeSession;
import app.session.NotificationPopupHint;
import app.session.PopupInboxCoroutine;
import app.session.PopupRequestGate;
import app.session.PopupRequestTicket;

import kotlinx.coroutines.Job;

/**
 * Starts the important-message (manual popup) fetch. One request runs per account at a time; a
 * disabled popup inbox suppresses requests until suppressedUntil.
 */
public final class PopupSuppression {
    public final LearningViewModel owner;
    public final PopupRequestGate requestGate = new PopupRequestGate();
    /** Epoch millis before which no fetch starts, unless forced. */
    public long suppressedUntil;

    public PopupSuppression(LearningViewModel owner) {
        this.owner = owner;
    }

    /** force starts a fetch now; otherwise only a manual_popup hint for this account does. */
    public final void onPopupHint(boolean force, NotificationPopupHint hint) {
        LmsAppState state = owner.uiState.getValue();
        NativeSession session = state.session;
        if (session == null || session.mustChangePassword || state.isBooting) {
            return;
        }
        if (hint != null && !hint.accountId.equals(session.userId)) {
            hint = null;
        }
        if (!force && hint == null) {
            return;
        }
        if (!force && System.currentTimeMillis() < suppressedUntil) {
            return;
        }
        PopupRequestTicket ticket = requestGate.acquire(session.userId, force);
        if (ticket == null) {
            return;
        }
        Job job = owner.launchScoped(new PopupInboxCoroutine(session, this, owner, hint, ticket));
        // Without a launched job nothing releases the ticket, so it is released here. Otherwise
        // the job's completion releases it and runs a queued retry.
        if (job == null) {
            requestGate.release(ticket);
        } else {
            ((v5.f0_2) job).y(new FullscreenCallbackLambda(this, ticket, owner, session, 8));
        }
    }
}
