/*
 * Decides when to launch a campaign popup fetch for the session user, and keeps per-user popup
 * bookkeeping. evaluateCampaign checks the owner's uiState and resets everything when the userId
 * changes. It then drops a mismatched hint, applies the nextCheckTime wait, takes a localQuota
 * ticket and launches a PendingCampaignFetch. onCampaignShown feeds the sets and timestamp that
 * reset clears.
 */
package app.session;

import android.os.SystemClock;

import app.player.compose.FullscreenCallbackLambda;
import j$.util.DesugarCollections;
import Y4.A_2;
import Y4.m_2;
import Y4.v_2;
import Y4.x_2;
import v5.f0_2;
import y5.U_2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CampaignPopupController {

    public final PopupRequestGate localQuota;
    public String activeCourseSlug;
    public final Set shownCampaignIds;
    public final Set dismissedCampaignIds;
    public long lastImpressionElapsed;
    /**
     * Compared with System.currentTimeMillis, unlike the elapsedRealtime timestamp above; this
     * class only ever writes 0 here.
     */
    public long nextCheckTime;

    public final LearningViewModel owner;

    public CampaignPopupController(LearningViewModel learningViewModel) {
        this.owner = learningViewModel;
        this.localQuota = new PopupRequestGate();
        this.activeCourseSlug = "";
        this.shownCampaignIds = DesugarCollections.synchronizedSet(new LinkedHashSet());
        this.dismissedCampaignIds = DesugarCollections.synchronizedSet(new LinkedHashSet());
    }

    public final void evaluateCampaign(boolean force, NotificationPopupHint notificationPopupHint) {
        LearningViewModel learningViewModel = this.owner;
        U_2 stateFlowCell = learningViewModel.uiState;
        NativeSession session = ((LmsAppState) stateFlowCell.getValue()).session;
        if (session == null || session.mustChangePassword || ((LmsAppState) stateFlowCell.getValue()).isBooting) {
            return;
        }
        String userId = session.userId;
        // activeCourseSlug actually holds the userId, so a new user wipes the previous user's
        // sets, timestamp and quota before any fetch.
        if (!this.activeCourseSlug.equals(userId)) {
            this.activeCourseSlug = userId;
            reset(false);
        }
        // The hint is kept only when its accountId equals the session userId and m_2.x0 accepts
        // its eventType against the three campaign types.
        if (notificationPopupHint == null || !notificationPopupHint.accountId.equals(userId) || !m_2.x0((Iterable) A_2.T(new String[]{"campaign_announcement", "campaign_promotion", "campaign_test"}), notificationPopupHint.eventType)) {
            notificationPopupHint = null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with nextCheckTime 5000 and the clock at 4000, an unforced call returns with no
        // fetch; force also zeroes nextCheckTime for later calls.
        if (force || currentTimeMillis >= this.nextCheckTime) {
            if (force) {
                this.nextCheckTime = 0L;
            }
            PopupRequestGate popupRequestGate = this.localQuota;
            PopupRequestTicket acquire = popupRequestGate.acquire(userId, force);
            if (acquire == null) {
                return;
            }
            f0_2 launchScoped = learningViewModel.launchScoped(new PendingCampaignFetch(session, this, learningViewModel, notificationPopupHint, acquire));
            if (launchScoped == null) {
                // Nothing was launched, so the ticket goes back to the gate; on success the
                // callback attached through y receives it instead.
                popupRequestGate.release(acquire);
            } else {
                launchScoped.y(new FullscreenCallbackLambda(this, acquire, learningViewModel, session, 7));
            }
        }
    }

    public final void reset(boolean clearActiveCourse) {
        this.lastImpressionElapsed = 0L;
        this.shownCampaignIds.clear();
        this.dismissedCampaignIds.clear();
        this.localQuota.reset();
        if (clearActiveCourse) {
            this.activeCourseSlug = "";
        }
        U_2 stateFlowCell = this.owner.uiState;
        while (true) {
            Object value = stateFlowCell.getValue();
            LmsAppState lmsAppState = (LmsAppState) value;
            if (stateFlowCell.i(value, LmsAppState.copy(lmsAppState, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, v_2.l, x_2.l, null, false, null, null, null, -1, 262143999))) {
                return;
            }
        }
    }

    /**
     * add is false for a repeated id, so repeats keep the old timestamp; campaign_test items still
     * enter the set, since add runs first, but never move the timestamp.
     */
    public static final void onCampaignShown(CampaignPopupController campaignPopupController, InboxItem inboxItem) {
        if (campaignPopupController.shownCampaignIds.add(inboxItem.id) && !inboxItem.eventType.equals("campaign_test")) {
            campaignPopupController.lastImpressionElapsed = SystemClock.elapsedRealtime();
        }
    }
}
