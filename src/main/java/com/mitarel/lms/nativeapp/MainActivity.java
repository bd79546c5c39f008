/*
 * Starts the learning app's UI. On creation it parses the launch link, restores or tears down the
 * saved session, starts update checks and notification-token retrieval, and installs the Compose
 * content. Session restore is guarded by the sessionStarted flag, and each outcome is written into
 * the view model's uiState by copying the current LmsAppState. Later links arrive through
 * onNewIntent and take the same parsing and navigation path. onResume and onPause bracket a
 * foreground poll job and the in-app claim bookkeeping, and onStop leaves fullscreen playback.
 */
package com.mitarel.lms.nativeapp;

import A0.K0_2;

import A2.i_2;

import V2.A_2;

import Y4.v_2;
import Y4.x_2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.T_2;

import b.l_2;
import b.m_2;

import app.work.f_2;

import app.lambdas.LambdaDispatcher;

import com.google.firebase.messaging.FirebaseMessaging;

import app.player.compose.FullscreenController;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt;

import l4.n_2;

import app.session.ActiveClaim;
import app.session.ActivityPollLoop;
import app.session.CampaignPopupController;
import app.session.ClaimController;
import app.session.AccountEvent;
import app.session.CourseKey;
import app.session.DeepLinkParser;
import app.session.ForwardingCallback;
import app.session.IntentAction;
import app.session.LearningViewModel;
import app.session.LmsAppState;
import app.session.NativeSession;
import app.session.NotificationPopupHint;
import app.session.PopupDiagnosticSnapshot;
import app.session.ReleaseClaimSafely;
import app.session.NativeUiPrefs;
import app.session.OfflineSyncManager;
import app.session.SessionMode;
import app.session.SessionRefresher;
import app.session.SessionStore;
import app.session.SignOutSession;
import app.session.UpdateCoordinator;
import app.session.UpdatePromptContent;
import app.session.UpdateIntentAction;
import app.session.VerifyUpdateAction;

import m5.j_2;
import m5.w_2;

import startup.AppInit;

import u5.g_2;

import v5.f0_2;
import v5.m0_2;

import y5.U_2;

public final class MainActivity extends m_2 {
	/** Read by the activity's lambdas where the original read its companion; it holds no state. */
	public static final int STATE_NONE = 0;
	/**
	 * Created in onCreate; onStop relies on it being set and throws NullPointerException if it is
	 * still null.
	 */
	public FullscreenController fullscreenController;
	/**
	 * Created in onCreate. onResume skips update handling while it is null, but onCreate and
	 * onNewIntent throw NullPointerException instead.
	 */
	public UpdateCoordinator updateCoordinator;
	/**
	 * Holds the poll loop started in onResume. onPause cancels it and clears the field, so at most
	 * one loop is referenced at a time.
	 */
	public m0_2 sessionJob;
	public final i_2 viewModel$delegate;
	
	/**
	 * The view model is not built here; the delegate only receives the producers it needs to
	 * create it on first access.
	 */
	public MainActivity() {
		l_2 factoryProducer = new l_2(this, 5);
		this.viewModel$delegate = new i_2(w_2.a(LearningViewModel.class), new l_2(this, 6),
		    factoryProducer, new l_2(this, 7));
	}
	
	/**
	 * Resolved through kotlin.Lazy, so the first call creates the view model and later calls
	 * return that same instance.
	 */
	public final LearningViewModel getViewModel() {
		return (LearningViewModel) ((kotlin.Lazy) viewModel$delegate).getValue();
	}
	
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		fullscreenController = new FullscreenController(this);
		updateCoordinator = new UpdateCoordinator(this);
		AppInit.initialize(this);
		Intent intent = this.getIntent();
		// A missing intent or data string is passed on as null, and the parser's result drives
		// both navigation and, later, whether the update check is forced.
		IntentAction intentAction = DeepLinkParser.parse((intent != null ? intent.getDataString() : null));
		this.getViewModel().navigate(intentAction);
		LearningViewModel vm = this.getViewModel();
		CourseKey k = intentAction instanceof CourseKey ? ((CourseKey) intentAction)
		: null;
		String courseSlug = k != null ? k.slug : null;
		OfflineSyncManager bootstrap = vm.authActions;
		LearningViewModel target = bootstrap.getSession();
		// A course link's slug is only stored when g_2.I0 does not reject the g_2.a1 form of it.
		// Once stored, it is launched right away if the session already started, or kept pending
		// otherwise.
		if (courseSlug != null) {
			String trimmedSlug = g_2.a1(courseSlug).toString();
			if (!g_2.I0(trimmedSlug)) {
				target.pendingCourseSlug = trimmedSlug;
			}
		}
		// Each branch either finishes the session restore or stops at the first failure.
		sessionInit: {
			// A repeated onCreate, such as after a configuration change, finds the flag set, so it
			// only opens a pending course and does not restore the session again.
			if (target.sessionStarted) {
				String pendingSlug = target.pendingCourseSlug;
				if (pendingSlug != null) {
					target.launchCourse(pendingSlug);
				}
			}
			else {
				// The flag is set before restoring, so a failure below still counts as started and
				// is not retried by a later onCreate.
				target.sessionStarted = true;
				SessionStore store = target.sessionStore;
				NativeSession session = store.restoreSession();
				SharedPreferences prefs = (SharedPreferences) store.prefs;
				U_2 uiState = target.uiState;
				// With no stored session, the only change is the notice text: a fixed message when
				// reauthenticationRequired is set, and an empty string otherwise.
				if (session == null) {
					String notice = prefs.getBoolean("reauthenticationRequired", false)
					? "Same account \u1016\u103c\u1004\u1037\u103a Login \u1015\u103c\u1014\u103a\u101d\u1004\u103a\u1015\u102b\u104b Download \u101c\u102f\u1015\u103a\u1011\u102c\u1038\u101e\u1031\u102c lessons \u1019\u103b\u102c\u1038\u1000\u102d\u102f \u1015\u103c\u1014\u103a\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u1019\u100a\u103a\u104b"
					: "";
					Object value;
					// Retry until the state update is applied.
					while (!uiState.i(value = uiState.getValue(),
					LmsAppState.copy((LmsAppState) value, false, false, false, false, null, null, null, null, null, null, null,
					null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null,
					null, null, null, false, null, null, null, null, false, null, false, null, null, null, null,
					null, false, null, null, false, false, null, null, null, null, null, null, null, null, null,
					false, null, notice, null, -18, 201326591))) {}
				}
				else {
					boolean cleanupPending = prefs.getBoolean("accountCleanupPending", false);
					String userId = session.userId;
					// A pending cleanup is matched by comparing the g_2.a1 form of the stored
					// reason with each AccountEvent value. If nothing matches, or the reason key
					// is null, candidate ends as null.
					if (cleanupPending) {
						String reasonKey = prefs.getString("accountCleanupReason", null);
						Iterator iterator = AccountEvent.entries.iterator();
						Object candidate;
						do {
							if (!iterator.hasNext()) {
								candidate = null;
								break;
							}
							candidate = iterator.next();
						} while (!((AccountEvent) candidate).value.equals(reasonKey != null ? g_2.a1(reasonKey).toString() : null));
						AccountEvent reason = (AccountEvent) candidate;
						if (reason != null) {
							AccountEvent removed = AccountEvent.ACCOUNT_REMOVED;
							// An account removal signs the user out and wipes offline data. Any
							// other matched reason, and a null one, falls through to marking
							// reauthentication instead.
							if (reason == removed) {
								Object value;
								while (!uiState.i(value = uiState.getValue(),
								LmsAppState.copy((LmsAppState) value, true, false, false, false, session, null, null, null, null, null, null,
								null, false, null, null, null, null, null, null, null, 0L, null, null, null,
								false, null, null, null, null, false, null, null, null, null, false, null,
								false, null, null, null, null, null, false, null, null, false, false, null,
								null, null, null, null, null, null, null, null, false, null, "", null, -18,
								201326591))) {}
								f0_2 cleanupJob = target.cleanupJob;
								// If a cleanup job is already present and its b() check passes,
								// nothing more is started here, so a second sign-out is not
								// launched.
								if (cleanupJob != null && cleanupJob.b()) {
									break sessionInit;
								}
								if (reason != removed) {
									throw new IllegalStateException("Session expiry cannot delete offline data.");
								}
								// The cleanup marker is written before any job is cancelled. If
								// the write fails, the session is left running and an error is
								// shown.
								try {
									store.markAccountCleanupPending(reason);
								}
								catch (Exception e) {
									while (!uiState.i(value = uiState.getValue(),
									LmsAppState.copy((LmsAppState) value, false, false, false, false, null, null, null, null,
									null, null, null, null, false, null, null, null, null, null, null, null, 0L,
									null, null, null, false, null, null, null, null, false, null, null, null,
									null, false, null, false, null, null, null, null, null, false, null, null,
									false, false, null, null, null, null, null, null, null, null, null, false,
									null, "Could not secure notification logout. Please try again.", null, -4,
									201326591))) {}
									break sessionInit;
								}
								// Running session work and the refresh job are stopped before
								// offline state is reset, so they do not keep writing for the
								// removed account.
								JobKt.cancelChildren(target.sessionJob, (CancellationException) null);
								target.refreshJob.a(null);
								target.resetOfflineState(true);
								while (!uiState.i(value = uiState.getValue(),
								LmsAppState.copy((LmsAppState) value, false, true, false, false, null, null, null, null, null, null,
								null, null, false, null, null, null, null, null, null, null, 0L, null, null,
								null, false, null, null, null, null, false, null, null, null, null, false, null,
								false, null, null, null, null, null, false, null, null, false, false, null,
								null, null, null, v_2.l, x_2.l, v_2.l, x_2.l, null, false, null, "", "", -3, 59244543))) {}
								// The sign-out runs in the view model's scope and is kept as
								// cleanupJob, which is the job the check above inspects.
								target.cleanupJob = v5.w_2.s(T_2.h(target), null,
								  new SignOutSession(target, bootstrap, session, reason), 3);
								break sessionInit;
							}
						}
						try {
							// For cleanup reasons other than account removal, the session is not
							// deleted but flagged as needing reauthentication for this user.
							store.markReauthenticationRequired(userId);
						}
						catch (Exception e) {
							LmsAppState failedState = new LmsAppState(null,
							"Could not secure the previous session. Close and reopen the app before signing in.",
							-2, 201326591);
							uiState.j(null, failedState);
							break sessionInit;
						}
					}
					// A session flagged for reauthentication, including one flagged just above, is
					// kept locked with an expiry message rather than restored.
					if (prefs.getBoolean("reauthenticationRequired", false)) {
						LmsAppState expiredState = new LmsAppState(null,
						"Your session expired. Sign in again to restore your offline library.", -2, 201326591);
						uiState.j(null, expiredState);
					}
					else {
						try {
							// commit() writes synchronously and returns false on failure. The
							// restore only proceeds once the notification-blocking flag is
							// persisted.
							if (!prefs.edit().putBoolean("notificationDeliveryBlocked", true).commit()) {
								throw new IllegalStateException("Could not persist the notification logout boundary.");
							}
						}
						catch (Exception e) {
							Object value;
							while (!uiState.i(value = uiState.getValue(),
							LmsAppState.copy((LmsAppState) value, false, false, false, false, session, null, null, null, null, null,
							null, null, false, null, null, null, null, null, null, null, 0L, null, null, null,
							false, null, null, null, null, false, null, null, null, null, false, null, false,
							null, null, null, null, null, false, null, null, false, false, null, null, null,
							null, null, null, null, null, null, false, null,
							"Notifications remain disabled until this device can be secured.", null, -18,
							201326591))) {}
							break sessionInit;
						}
						target.onSessionRestored();
						target.deviceToken = store.getPendingNotificationToken();
						// A session that must change its password is restored without an account
						// refresh.
						if (!session.mustChangePassword) {
							target.refreshAccount(userId);
						}
						String retained = prefs.getString("retainedOfflineAccountId", "");
						String retainedId;
						if (retained != null) {
							retainedId = g_2.a1(retained).toString();
						}
						else {
							retainedId = null;
						}
						if (retainedId == null) {
							retainedId = "";
						}
						// A retained id that is blank or belongs to the signed-in account is not shown.
						if (g_2.I0(retainedId) || retainedId.equals(userId)) {
							retainedId = null;
						}
						String retainedAccount = retainedId == null ? "" : retainedId;
						Object value;
						while (!uiState.i(value = uiState.getValue(),
						LmsAppState.copy((LmsAppState) value, true, false, false, false, session, null, null, null, null, null, null,
						null, false, null, null, null, null, null, null, null, 0L, null, null, null, false,
						null, null, null, null, false, null, null, null, null, false, null, false, null, null,
						null, null, null, false, null, null, false, false, null, null, null, null, null, null,
						null, null, null, false, retainedAccount, "", null, -18, 167772159))) {}
						// The refresher task starts only after the restored session has been
						// published to uiState.
						target.launchTask(new SessionRefresher(target, session));
					}
				}
			}
		}
		UpdateCoordinator updater = this.updateCoordinator;
		if (updater == null) {
			j_2.i("updateCoordinator");
			throw null;
		}
		// A launch through an update link forces the check; other launches pass false.
		updater.checkForUpdates(intentAction instanceof UpdateIntentAction);
		FirebaseMessaging fcm = FirebaseMessaging.getInstance();
		l4.i_2 tokenSource = new l4.i_2();
		com.google.firebase.messaging.m_2 tokenFetch = new com.google.firebase.messaging.m_2(fcm, tokenSource, 1);
		// The token request runs on the messaging instance's executor. Its result is delivered
		// through the task to a LambdaDispatcher bound to this activity.
		fcm.f.execute(tokenFetch);
		LambdaDispatcher notification = new LambdaDispatcher(20, this);
		ForwardingCallback tokenCallback = new ForwardingCallback(notification, 1);
		n_2 tokenTask = tokenSource.a;
		tokenTask.b(l4.j_2.a, tokenCallback);
		UpdatePromptContent content = new UpdatePromptContent(this, 1);
		X.a_2 composableContent = new X.a_2(1424040870, content, true);
		View childAt = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
		K0_2 existingView;
		if (childAt instanceof K0_2) {
			existingView = (K0_2) childAt;
		}
		else {
			existingView = null;
		}
		// An existing Compose view in the content frame is reused, so a recreated activity
		// replaces its content instead of stacking a second view.
		if (existingView != null) {
			existingView.setParentCompositionContext(null);
			existingView.setContent(composableContent);
		}
		else {
			K0_2 composeView = new K0_2(this);
			composeView.setParentCompositionContext(null);
			composeView.setContent(composableContent);
			View owningView = this.getWindow().getDecorView();
			// Owner references are added to the decor view only when they are missing, which
			// leaves any owners that are already set in place.
			if (T_2.d(owningView) == null) {
				T_2.i(owningView, this);
			}
			if (T_2.e(owningView) == null) {
				owningView.setTag(2131230883, this);
			}
			if (A_2.v(owningView) == null) {
				owningView.setTag(2131230882, this);
			}
			this.setContentView(composeView, f_2.a);
		}
	}
	
	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see this link instead of the
		// launch one.
		this.setIntent(intent);
		IntentAction intentAction = DeepLinkParser.parse(intent.getDataString());
		this.getViewModel().navigate(intentAction);
		// Only an update link forces a new update check here; other links only navigate.
		if (intentAction instanceof UpdateIntentAction) {
			UpdateCoordinator updater = this.updateCoordinator;
			if (updater == null) {
				j_2.i("updateCoordinator");
				throw null;
			}
			updater.checkForUpdates(true);
		}
	}
	
	@Override
	public final void onPause() {
		ClaimController claims = this.getViewModel().inAppMessages;
		LearningViewModel vm = claims.store;
		SessionStore claimTimer = claims.claimTimer;
		long currentTimeMillis = System.currentTimeMillis();
		// The write is done while holding the claimTimer lock, and apply() persists it
		// asynchronously. onResume later reads this store through resolveSurfaceSession.
		synchronized (claimTimer) {
			((SharedPreferences) claimTimer.prefs).edit().putLong("foreground_last_active_at", currentTimeMillis).apply();
		}
		ActiveClaim claim = claims.pendingClaim;
		// Only a V2 claim not yet confirmed as shown is released, and only when the current session
		// belongs to the claim's account.
		if (claim != null && (claims.claimMode == SessionMode.V2 && !claim.shownConfirmed)) {
			NativeSession session = ((LmsAppState) vm.uiState.getValue()).session;
			if (session != null) {
				// A session for another account is treated as absent, so that account's claim is
				// left untouched.
				if (!session.userId.equals(claim.accountId)) {
					session = null;
				}
				// When launchTask returns null, the claim is dropped here directly. This happens
				// only if it is still the selected claim, matched by token, and not yet confirmed
				// as shown.
				if (session != null && vm.launchTask(new ReleaseClaimSafely(vm, session, claims, claim)) == null) {
					ActiveClaim selectedClaim = claims.pendingClaim;
					if (j_2.a(selectedClaim != null ? selectedClaim.token : null, claim.token) && !claim.shownConfirmed) {
						claims.pendingClaim = null;
						claims.clearSelectedClaim();
					}
				}
			}
		}
		// The poll loop is cancelled before super.onPause, and the field is cleared so onResume
		// starts a fresh loop.
		f0_2 job = (f0_2) this.sessionJob;
		if (job != null) {
			job.a(null);
		}
		this.sessionJob = null;
		super.onPause();
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		LearningViewModel vm = getViewModel();
		// The popup diagnostics stored on disk are copied into uiState on every resume, so the UI
		// shows the latest snapshot.
		PopupDiagnosticSnapshot diag = vm.stateStore.loadDiagnostics();
		U_2 cell;
		Object current;
		do {
			cell = vm.uiState;
		} while (!cell.i(current = cell.getValue(),
		LmsAppState.copy((LmsAppState) current, false, false, false, false, null, null, null, null, null, null, null, null, false,
		null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false,
		null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false,
		false, null, null, null, null, null, null, null, null, diag, false, null, null, null, -1, 260046847)));
		ClaimController claims = vm.inAppMessages;
		// The current time is passed here, and the last-active time written in onPause is kept in
		// the same store.
		claims.claimTimer.resolveSurfaceSession(System.currentTimeMillis());
		// In legacy mode, the stored hint for the current user is sent to either the manual or the
		// campaign controller by its event type. Other modes refresh the claim controller instead.
		if (claims.claimMode == SessionMode.LEGACY) {
			LearningViewModel store = claims.store;
			NativeSession session = ((LmsAppState) store.uiState.getValue()).session;
			NotificationPopupHint hint;
			if (session != null) {
				String userId = session.userId;
				long nowMs = System.currentTimeMillis();
				hint = store.stateStore.loadPendingClaim(nowMs, userId);
			}
			else {
				hint = null;
			}
			boolean manualPopup = hint != null && j_2.a(g_2.a1(hint.eventType).toString(), "manual_popup");
			NotificationPopupHint manualHint = hint != null && j_2.a(g_2.a1(hint.eventType).toString(), "manual_popup") ? hint
			: null;
			// The manual controller is always called. A hint of another type arrives as false with
			// a null hint.
			store.manualPopupActions.onPopupHint(manualPopup, manualHint);
			// Only the three campaign event types reach the campaign controller; any other hint is
			// replaced by null before the call.
			if (hint == null || !Y4.m_2.x0((Iterable) Y4.A_2.T(new String[] { "campaign_announcement",
			"campaign_promotion", "campaign_test" }), hint.eventType)) {
				hint = null;
			}
			CampaignPopupController campaignActions = store.campaignActions;
			campaignActions.evaluateCampaign(hint != null, hint);
		}
		else {
			claims.refresh();
		}
		UpdateCoordinator updater = this.updateCoordinator;
		if (updater != null) {
			NativeUiPrefs updateStore = updater.store;
			SharedPreferences prefs = updateStore.prefs;
			String pendingPath = "";
			String storedPath = prefs.getString("update_pending_path", "");
			if (storedPath != null) {
				pendingPath = storedPath;
			}
			int pendingVersion = updateStore.prefs.getInt("update_pending_version", 0);
			// A pending update is verified only when its path passes g_2.I0, its stored version is
			// positive, and installs are allowed. Below API 26 there is no per-app install
			// permission to check.
			if (!g_2.I0(pendingPath) && pendingVersion > 0) {
				MainActivity activity = updater.activity;
				if (Build.VERSION.SDK_INT < 26 || activity.getPackageManager().canRequestPackageInstalls()) {
					v5.w_2.s(T_2.f(activity), null,
					  new VerifyUpdateAction(updater, pendingVersion, pendingPath), 3);
				}
			}
			// The regular, unforced check still runs whether or not a pending update was verified.
			updater.checkForUpdates(false);
		}
		// Any previous loop is cancelled first, so repeated resumes without a pause do not leave
		// two poll loops running.
		f0_2 job = (f0_2) this.sessionJob;
		if (job != null) {
			job.a(null);
		}
		sessionJob = v5.w_2.s(T_2.f(this), null, new ActivityPollLoop(this), 3);
	}
	
	@Override
	public final void onStop() {
		FullscreenController fullscreen = this.fullscreenController;
		if (fullscreen == null) {
			j_2.i("fullscreenController");
			throw null;
		}
		// The callback is taken and cleared before exiting fullscreen, so it runs at most once,
		// and it runs only after the exit.
		Object callback = fullscreen.onExitCallback;
		fullscreen.onExitCallback = null;
		fullscreen.exitFullscreen();
		if (callback != null) {
			((l5.a_2) callback).a();
		}
		super.onStop();
	}
}
