/*
 * Holds the whole screen state in one MutableStateFlow and exposes the actions the screens call.
 * Each action reads the current state, writes a new one through updateState's compare-and-set
 * loop, and hands slow work to a coroutine task, many of them SessionTask with a numeric kind and
 * an argument. Account-bound tasks run in sessionScope, whose job is sessionJob, so storeSession
 * can cancel all of them at once while the view model lives on. Sign-in, sign-out and the three
 * observers started in the constructor run in viewModelScope instead. sessionGeneration and
 * playbackGeneration are counters that change when a session ends or a replay is reopened, so
 * results from earlier work can be told apart from current ones.
 */
package app.session;

import kotlin.text.StringsKt;
import android.app.Application;
import android.content.ContextWrapper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import app.offline.ContentKind;
import app.offline.OfflineContentRepository;
import app.offline.NetworkMode;
import app.offline.OfflineDownloadSpec;
import app.offline.OfflineLiveRecordingEntity;
import app.offline.OfflineResourceEntity;
import app.offline2.TaggedHolder;
import app.recording.RecordingHolder;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import popup.PopupSuppression;

/**
 * The activity's view model: the app state, the stores and the collaborators that act on it.
 * Work tied to the signed-in account runs in sessionScope; sign-out and purge cancel its
 * children. The suspending members are in LearningViewModelSuspend.kt.
 */
public final class LearningViewModel extends AndroidViewModel {
    /**
     * The same Application instance handed to the superclass constructor.
     */
    public final Application application;
    // Starts booting, with the default popup diagnostics and no error.
    public final MutableStateFlow<LmsAppState> uiState = StateFlowKt.MutableStateFlow(new LmsAppState(null, "", 1, 0x4800000));
    /**
     * Built as a field initialiser, so it already exists before the constructor body runs and
     * before any collaborator receives this view model.
     */
    public final ApiClient store = new ApiClient();
    /**
     * Account store: it records the reauthentication mark in storeSession and drops the retained
     * offline account in keepRetainedOfflineDownloads.
     */
    public final SessionStore sessionStore;
    /** Popup reliability file: the pending push hint and the popup diagnostics. */
    public final SessionStore stateStore;
    /**
     * Remembers the selected course per user id; launchCourse writes to it.
     */
    public final NativeUiPrefs courseStore;
    /**
     * Decides whether a course's cached access still allows its saved content; messageFor turns
     * its decision into text.
     */
    public final OfflineContentRepository accessChecker;
    /**
     * Doubles as the lock for reading its version and setting its dirty flag. storeSession
     * increments the version when a session ends.
     */
    public final VersionCounter sessionGeneration = new VersionCounter();
    /**
     * Has no parent job, and as a supervisor it does not cancel its other children when one of
     * them fails. storeSession cancels only its children, so the job itself stays usable for the
     * next account.
     */
    public final Job sessionJob = SupervisorKt.SupervisorJob((Job) null);
    /**
     * Adding sessionJob to viewModelScope's context replaces that context's Job element, so
     * launches here become children of sessionJob. They keep the view model scope's dispatcher.
     */
    public final CoroutineScope sessionScope;
    /**
     * Passed to the logout task in signOut and to the task that removes a previous account's
     * downloads.
     */
    public final OfflineSyncManager authActions;
    /**
     * Passed to the book cache, course preview and download enqueue tasks.
     */
    public final LmsCourseRepository courseRepository;
    /**
     * respondToImportantMessage reads its pendingClaim and calls tryClaim on it; retryPopupCheck
     * calls its refresh.
     */
    public final ClaimController inAppMessages;
    /**
     * Handed to CampaignActionHandler when a campaign dialog button is pressed.
     */
    public final CampaignPopupController campaignActions;
    public final PopupSuppression manualPopupActions;
    /**
     * Handed to StateSyncLauncher together with a Reply or an OpenReport action.
     */
    public final TaggedHolder commentActions;
    public final RecordingHolder recordingHolder;
    public final UriImporter uriImporter;

    /** Course slug from a deep link, opened once the account is loaded. */
    public String pendingCourseSlug;
    public boolean sessionStarted;
    public Job cleanupJob;
    /** The running pull-to-refresh; starts as an idle job so a cancel before the first refresh is harmless. */
    public Job refreshJob = JobKt.Job((Job) null);
    public Job backgroundJob;
    /**
     * Non-null once a logout has started; while it is set, signOut returns at once, so a second
     * tap does not start a second logout.
     */
    public Job logoutJob;
    /** Messaging token not yet confirmed by the server for this account. */
    public String deviceToken = "";
    /** Counts recording opens, so a late answer for an older one is recognised. */
    private long playbackGeneration;

    /**
     * Builds the stores first and sessionScope next, then the collaborators, each of which
     * receives this view model. Last it starts three coroutines in viewModelScope, which
     * storeSession's cancel does not reach. The constructor passes on IOException to its caller.
     */
    public LearningViewModel(Application application) throws IOException {
        super(application);
        this.application = application;
        this.sessionStore = new SessionStore(application, 0);
        this.stateStore = new SessionStore((ContextWrapper) application);
        this.courseStore = new NativeUiPrefs(application);
        this.accessChecker = new OfflineContentRepository(application);
        this.sessionScope = CoroutineScopeKt.CoroutineScope(ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(sessionJob));
        // Each collaborator receives this view model while the constructor is still running. Any
        // final field assigned on a later line is still null if that collaborator's constructor
        // reads it.
        this.authActions = new OfflineSyncManager(this);
        this.courseRepository = new LmsCourseRepository(this);
        this.inAppMessages = new ClaimController(this);
        this.campaignActions = new CampaignPopupController(this);
        this.manualPopupActions = new PopupSuppression(this);
        this.commentActions = new TaggedHolder(this);
        this.recordingHolder = new RecordingHolder(this);
        this.uriImporter = new UriImporter(this);
        // Push hints go to the claim controller, inbox kinds to the inbox sync, new messaging
        // tokens to the registration.
        launchIn(ViewModelKt.getViewModelScope(this), new SessionTask(this, 8, null));
        launchIn(ViewModelKt.getViewModelScope(this), new ObserveRetryCoroutine(this));
        launchIn(ViewModelKt.getViewModelScope(this), new ObserveStateCoroutine(this));
    }

    /**
     * Starts block at once with no extra context elements, so it uses the scope's dispatcher and
     * becomes a child of the scope's job. block is a suspend lambda that takes the scope and a
     * continuation.
     */
    private static Job launchIn(CoroutineScope scope, Function2 block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Launches in the session scope; null once the view model is cleared. */
    public final Job launchScoped(Function2 block) {
        // viewModelScope is tested rather than sessionScope because it is cancelled when the view
        // model is cleared. Callers that keep the returned job, such as refresh storing
        // refreshJob, may therefore receive null.
        if (!CoroutineScopeKt.isActive(ViewModelKt.getViewModelScope(this))) {
            return null;
        }
        // Launching into sessionScope makes the task a child of sessionJob, so storeSession's
        // cancelChildren stops it.
        return launchIn(sessionScope, block);
    }

    public final Job launchTask(Function2 block) {
        return launchScoped(block);
    }

    /** Applies transform to the state, retrying until no other update came in between. */
    public final void updateState(Function1<? super LmsAppState, LmsAppState> transform) {
        LmsAppState current;
        // transform may run more than once and each run gets the latest state, so it must only
        // compute a new value and have no side effects. If another writer stores a state between
        // the read and compareAndSet, the expected value no longer equals the current one, and the
        // loop repeats on the newer state.
        do {
            current = uiState.getValue();
        } while (!uiState.compareAndSet(current, transform.invoke(current)));
    }

    /**
     * Null whenever nobody is signed in, so callers must check.
     */
    public final NativeSession currentSession() {
        return uiState.getValue().session;
    }

    /**
     * Compares user ids only, so a newer session object for the same account still counts as
     * current. The argument must not be null, or reading its userId throws.
     */
    public final boolean isCurrentAccount(NativeSession session) {
        NativeSession current = uiState.getValue().session;
        return current != null && current.userId.equals(session.userId);
    }

    /**
     * Read under the counter's own monitor, the same lock onSessionRestored takes to set the dirty
     * flag.
     */
    public final long currentSessionGeneration() {
        synchronized (sessionGeneration) {
            return sessionGeneration.version;
        }
    }

    /** The account's course with this slug, or null when the course list does not hold it. */
    public final CourseSummary findCourse(String slug) {
        // Elements are checked with instanceof, so anything in the list that is not a
        // CourseSummary is skipped, and the first slug match wins. slug must not be null, since
        // equals is called on it.
        for (Object course : uiState.getValue().courses) {
            if (course instanceof CourseSummary && slug.equals(((CourseSummary) course).slug)) {
                return (CourseSummary) course;
            }
        }
        return null;
    }

    /** Why the saved content of a course can't be opened now (its stored access window), or null when it can. */
    public final String messageFor(String courseSlug) {
        // Each entry is cast to CachedCourseAccessEntity, so any other element type throws
        // ClassCastException. A course with no entry also gives null, which means it is treated as
        // openable.
        for (Object entry : uiState.getValue().offlineAccess) {
            app.offline.CachedCourseAccessEntity access = (app.offline.CachedCourseAccessEntity) entry;
            if (access.courseSlug.equals(courseSlug)) {
                // An empty decision message is mapped to null below, so a decision that produces
                // no text means access is allowed.
                String message = AccessMessages.accessDecisionMessage(accessChecker.checkAccess(access).decision);
                return message.isEmpty() ? null : message;
            }
        }
        return null;
    }

    /** Offline rows and files are kept per account id. */
    public final String sessionIdOf(NativeSession session) {
        return session.userId;
    }

    // ---- start, sign-in, sign-out ----

    /** Handles a parsed link. Without a loaded session a course link only stays pending. */
    public final void navigate(IntentAction action) {
        LmsAppState state = uiState.getValue();
        boolean ready = state.session != null && !state.isBooting;
        if (action instanceof CourseKey) {
            CourseKey key = (CourseKey) action;
            // The slug is stored before the ready check, so a link that arrives during boot is
            // still known later. When ready, launchCourse clears it again right away, because the
            // slugs match.
            pendingCourseSlug = key.slug;
            if (ready) {
                launchCourse(key.slug);
            }
        } else if (action instanceof CoursePreview) {
            if (ready) {
                openCoursePreview(((CoursePreview) action).slug);
            }
        } else if (action instanceof BookId) {
            if (ready) {
                openBook(((BookId) action).slug);
            }
        } else if (action instanceof InboxKey) {
            if (ready) {
                openInbox(((InboxKey) action).kind);
            }
        }
    }

    /** Opens a course of the signed-in account; a matching pending slug is consumed. */
    public final void launchCourse(String slug) {
        if (uiState.getValue().session == null) {
            return;
        }
        if (slug.equals(pendingCourseSlug)) {
            pendingCourseSlug = null;
        }
        updateState(it -> /* selectedCourseSlug, selectedTab */ LmsAppState.copy(it, false, false, false, false, null, null, null, slug, null, null, CourseTab.OVERVIEW, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -1153, 268435455));
        // Reads the session from the state again after the update; the selection is stored under
        // that account's user id.
        courseStore.setSelectedCourse(uiState.getValue().session.userId, slug);
        launchScoped(new SessionTask(this, 0, slug));
    }

    public final void openCourse(String slug) {
        launchCourse(slug);
    }

    /** A stored session was restored: account-scoped work may run from now on. */
    public final void onSessionRestored() {
        // Only sets the dirty flag under the counter's lock; the version stays as it was.
        synchronized (sessionGeneration) {
            sessionGeneration.dirty = true;
        }
    }

    /** Follows the offline library kept for the signed-in account: its lists and their size on the device. */
    public final void refreshAccount(String userId) {
        // SessionTask kind 5 runs in sessionScope, so it stops when storeSession cancels session
        // work.
        launchScoped(new SessionTask(this, 5, userId));
    }

    /** Drops the offline lists from the state; with clearRetained also the previous-account prompt. */
    public final void resetOfflineState(boolean clearRetained) {
        // The offline lists become empty lists rather than null, and the stored size becomes 0.
        // retainedOfflineAccountId becomes "" only when clearRetained is true; otherwise it keeps
        // its value. removeRetainedOfflineDownloads treats "" as no account.
        updateState(it -> /* the offline lists, offlineStorageBytes, pendingDownloadPrompt, retainedOfflineAccountId */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, CollectionsKt.emptyList(), 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, clearRetained ? "" : it.retainedOfflineAccountId, null, null, -3923969, 234881023));
    }

    /**
     * Ignored while another operation is busy. isBlank treats whitespace-only input as missing, so
     * "  " for the password shows the error and sends nothing. Email and password are passed on
     * untrimmed.
     */
    public final void signIn(String email, String password) {
        if (uiState.getValue().isBusy) {
            return;
        }
        if (StringsKt.isBlank(email) || StringsKt.isBlank(password)) {
            updateState(it -> /* error */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "Email and password are required.", null, -1, 201326591));
            return;
        }
        // Launched in viewModelScope rather than sessionScope, so cancelling session work in
        // storeSession does not abort a sign-in in progress.
        launchIn(ViewModelKt.getViewModelScope(this), new SignInCoroutine(this, email, password));
    }

    public final void signOut() {
        NativeSession session = uiState.getValue().session;
        // No session, or a logout already running, makes this a no-op.
        if (session == null || logoutJob != null) {
            return;
        }
        updateState(it -> /* isBusy, error, message */ LmsAppState.copy(it, false, true, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "", "", -3, 67108863));
        // Launched in viewModelScope so the logout keeps running even when session children are
        // cancelled. The session object captured above is the one it acts on.
        logoutJob = launchIn(ViewModelKt.getViewModelScope(this), new LogoutCoroutine2(this, session, authActions));
    }

    /**
     * Ends the signed-in session on screen and asks for sign-in again with message. The stored
     * session is replaced by the reauthentication boundary, so offline downloads stay.
     */
    public final void storeSession(NativeSession session, String message) {
        NativeSession current = uiState.getValue().session;
        // Only the account currently on screen may be ended. A late call for a previous account,
        // or a call when signed out, changes nothing.
        if (current == null || !current.userId.equals(session.userId)) {
            return;
        }
        // A failure to write the reauthentication mark is swallowed, because ending the session on
        // screen matters more than the stored mark.
        try {
            sessionStore.markReauthenticationRequired(session.userId);
        } catch (Exception e) {
            // The state below still ends the session on screen.
        }
        // Incremented before the cancel, so any comparison with currentSessionGeneration made
        // after this point sees a new value.
        sessionGeneration.incrementVersion();
        // Cancels every running child of sessionJob but not sessionJob itself, so sessionScope
        // still accepts launches after the next sign-in.
        JobKt.cancelChildren(sessionJob, (java.util.concurrent.CancellationException) null);
        // The given message is placed in the error slot and the status message is cleared, so the
        // sign-in screen shows why the session ended.
        updateState(it -> /* isBooting, isBusy, isRefreshing, session, user, course, error, message */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, message, "", -312, 67108863));
    }

    /**
     * Blank tokens are ignored. A non-blank token is kept in deviceToken even when it cannot be
     * sent yet, that is, with no session or when the password must be changed. It is sent at once
     * only for a usable session, through DeviceInfoLoader in sessionScope.
     */
    public final void registerNotificationToken(String token) {
        String trimmed = token.trim();
        if (trimmed.isEmpty()) {
            return;
        }
        deviceToken = trimmed;
        NativeSession session = uiState.getValue().session;
        if (session == null || session.mustChangePassword) {
            return;
        }
        launchScoped(new DeviceInfoLoader(this, session, trimmed));
    }

    /** Asks Firebase for the current token; the answer goes to registerNotificationToken. */
    public final void refreshFcmToken() {
        try {
            // Only the success result is observed; a failed token task leaves deviceToken as it
            // was. The listener runs later, after this method has returned.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                if (token != null) {
                    registerNotificationToken(token);
                }
            });
        } catch (RuntimeException e) {
            // No messaging without a configured Firebase app.
        }
    }

    // ---- course, home, books ----

    /** Pull to refresh: reloads the account and the selected course. */
    public final void refresh() {
        NativeSession session = uiState.getValue().session;
        if (session == null || uiState.getValue().isRefreshing) {
            return;
        }
        updateState(it -> /* isRefreshing, error */ LmsAppState.copy(it, false, false, true, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "", null, -5, 201326591));
        // Can be null when the view model has already been cleared.
        refreshJob = launchScoped(new SessionTokenRefresher(this, session));
    }

    /**
     * Clears offline mode and the error first, then calls refresh. The state change stays even
     * when refresh returns early because there is no session or a refresh is already running.
     */
    public final void retryLoad() {
        updateState(it -> /* isOfflineMode, error */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "", null, -9, 201326591));
        refresh();
    }

    public final void openHomeCourse(String slug) {
        launchCourse(slug);
    }

    /** Opens a home book in the reader: it is downloaded to the account's book cache first. */
    public final void openHomeBook(String slug) {
        NativeHomePayload home = uiState.getValue().home;
        if (home == null || uiState.getValue().session == null) {
            return;
        }
        for (Object candidate : home.books) {
            NativeHomeBook book = (NativeHomeBook) candidate;
            if (book.slug.equals(slug)) {
                // isBusy is set before the download starts, so the busy checks in signIn,
                // saveProfile and acceptUgcTerms make them ignore their calls while the book is
                // being cached.
                updateState(it -> /* isBusy, selectedBook, openedBookFile, error */ LmsAppState.copy(it, false, true, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, book, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "", null, -3, 201325823));
                launchScoped(new BookCacheInitializer(this, courseRepository, book));
                return;
            }
        }
    }

    /**
     * The lookup and opening run as SessionTask kind 1, so this method needs only a session, not
     * the home payload that openHomeBook uses.
     */
    public final void openBook(String slug) {
        if (uiState.getValue().session == null) {
            return;
        }
        launchScoped(new SessionTask(this, 1, slug));
    }

    public final void openCoursePreview(String slug) {
        if (uiState.getValue().session == null) {
            return;
        }
        // StartRecording receives the course repository and the slug; it runs in sessionScope like
        // the other account work.
        launchScoped(new StartRecording(this, courseRepository, slug));
    }

    public final void closeCoursePreview() {
        updateState(it -> /* selectedCoursePreview */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -1, 268435391));
    }

    public final void closeBookPreview() {
        updateState(it -> /* selectedBookPreview */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -1, 268435327));
    }

    public final void clearBookSelection() {
        updateState(it -> /* selectedBookPreview, selectedBook, openedBookFile */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -1, 268434559));
    }

    public final void clearBookDetail() {
        closeCoursePreview();
    }

    public final void closeReader() {
        updateState(it -> /* openedBookFile, openedOfflineResource */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -8193, 268434943));
    }

    /**
     * Changing the tab also resets the lesson and discussion selection and hides the composer, so
     * nothing from the previous tab stays open.
     */
    public final void selectCourseTab(CourseTab tab) {
        updateState(it -> /* selectedTab, selectedLesson, selectedDiscussionPostId, showDiscussionComposer */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, tab, null, false, null, null, null, null, null, null, null, 0L, null, null, "", false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -25168897, 268435455));
    }

    public final void setSearchQuery(String query) {
        // Caps the query at 500 characters. For example, a pasted 620-character text keeps its
        // first 500 characters and drops the rest.
        updateState(it -> /* discussionSearchQuery */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, query.length() > 500 ? query.substring(0, 500) : query, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -4194305, 268435455));
    }

    public final void setDiscussionSearchQuery(String query) {
        setSearchQuery(query);
    }

    // ---- messages and dialogs ----

    public final void clearErrors() {
        updateState(it -> /* error, message */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "", "", -1, 67108863));
    }

    public final void clearErrorReason() {
        updateState(it -> /* error */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "", null, -1, 201326591));
    }

    public final void clearStatus() {
        updateState(it -> /* message */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, "", -1, 134217727));
    }

    public final void openAccountEditor() {
        updateState(it -> /* showAccountEditor */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, true, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -1, 268427263));
    }

    public final void closeAccountEditor() {
        updateState(it -> /* showAccountEditor */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -1, 268427263));
    }

    public final void closeBlockedMembers() {
        updateState(it -> /* showBlockedMembers */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -1, 268435451));
    }

    public final void dismissUgcTerms() {
        updateState(it -> /* showUgcTerms */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -536870913, 268435455));
    }

    public final void closeDiscussionPost() {
        updateState(it -> /* selectedDiscussionPostId, showDiscussionComposer */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, "", false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -25165825, 268435455));
    }

    public final void closeUgcReport() {
        updateState(it -> /* ugcReportTarget, ugcReportDetails */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, "", false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -1073741825, 268435453));
    }

    public final void dismissBlockMember() {
        updateState(it -> /* ugcBlockTarget */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, 2147483647, 268435455));
    }

    /** Keeps the previous account's downloads on the device and drops the prompt. */
    public final void keepRetainedOfflineDownloads() {
        // The stored prompt is cleared first, and the state only changes when that succeeds. If
        // the write throws, the prompt stays on screen next to the error, so screen and store
        // still agree.
        try {
            sessionStore.clearRetainedOfflineAccount();
            updateState(it -> /* retainedOfflineAccountId */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, "", null, null, -1, 234881023));
        } catch (Exception e) {
            // Uses the exception's own text when it is an API or argument error with a message,
            // otherwise the fixed sentence.
            String error = errorMessageOr("Could not update the offline downloads prompt.", e);
            updateState(it -> /* isBusy, error */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, error, null, -3, 201326591));
        }
    }

    /** Removes the previous account's downloads from the device (the prompt's other choice). */
    public final void removeRetainedOfflineDownloads() {
        // A null or blank id means no prompt is open; resetOfflineState(true) stores "" there,
        // which makes this method a no-op afterwards.
        String accountId = uiState.getValue().retainedOfflineAccountId;
        if (accountId == null || accountId.trim().isEmpty()) {
            return;
        }
        launchScoped(new RemoveAccountDownloadsTask(this, authActions, accountId));
    }

    public final void deleteProfilePhoto() {
        // Sets the busy flag and clears error and message before SessionTask kind 4 starts. Unlike
        // saveProfile, it does not check isBusy first.
        updateState(it -> /* isBusy, error, message */ LmsAppState.copy(it, false, true, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "", "", -3, 67108863));
        launchScoped(new SessionTask(this, 4, null));
    }

    // ---- inbox and popups ----

    public final void openInbox(InboxKind kind) {
        // Items and cursor are reset before the load starts, so the previous tab's items never
        // appear under the new kind while kind 2 fetches the first page.
        updateState(it -> /* selectedInboxKind, inboxItems, inboxNextCursor */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, kind, CollectionsKt.emptyList(), null, null, null, null, null, null, null, false, null, null, null, -1, 268206079));
        launchScoped(new SessionTask(this, 2, kind));
    }

    public final void closeInbox() {
        updateState(it -> /* selectedInboxKind */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -1, 268402687));
    }

    /** Leaves the open inbox tab (before an inbox item's link is followed). */
    public final void resetSelection() {
        closeInbox();
    }

    public final void loadMoreInbox() {
        // A null cursor means there is no further page, and a null kind means no tab is open;
        // either makes this a no-op. SessionTask kind 3 then appends the next page for the open
        // kind.
        InboxKind kind = uiState.getValue().selectedInboxKind;
        if (kind == null || uiState.getValue().inboxNextCursor == null) {
            return;
        }
        launchScoped(new SessionTask(this, 3, kind));
    }

    public final void retryPopupCheck() {
        inAppMessages.refresh(true);
    }

    /** Records one popup check in the stored diagnostics and in the state. */
    public final void showDialog(CampaignKind kind, CheckState state, DiagnosticReason reason, int statusCode, int parsedCount,
                                 int eligibleCount, int queueCount, int retryAfterSeconds) {
        // The snapshot is stored with the current wall-clock time, and the same returned snapshot
        // goes into the state, so the stored diagnostics and the screen show the same check.
        PopupDiagnosticSnapshot snapshot = SessionStore.recordDiagnostics(stateStore, kind, state, reason, statusCode, parsedCount,
                eligibleCount, queueCount, retryAfterSeconds, System.currentTimeMillis(), 0);
        updateState(it -> /* popupDiagnostics */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, snapshot, false, null, null, null, -1, 260046847));
    }

    public final void showDialog(CampaignKind kind, CheckState state, DiagnosticReason reason, int statusCode) {
        // A check with no counts passes -1 for all four of them.
        showDialog(kind, state, reason, statusCode, -1, -1, -1, -1);
    }

    public final void showDialog(CampaignKind kind, CheckState state) {
        // A check with no status code passes DiagnosticReason.NONE and status 0.
        showDialog(kind, state, DiagnosticReason.NONE, 0);
    }

    public final void openDialog(CampaignKind kind) {
        showDialog(kind, CheckState.DIALOG_MOUNTED);
    }

    // ---- discussions ----

    /** Updates the post draft of the open course; a null argument keeps that part of the draft. */
    public final void updateDraft(String title, String body, String unitId, String lessonId, List imageUris) {
        // Drafts are kept per course slug, so each course keeps its own unfinished post. Without
        // an open course the state is returned unchanged. For example, updateDraft("Hi", null,
        // null, null, null) changes only the title of the open course's draft.
        updateState(state -> {
            CourseDetail course = state.course;
            if (course == null) {
                return state;
            }
            DiscussionDraft draft = (DiscussionDraft) state.discussionPostDrafts.get(course.slug);
            if (draft == null) {
                draft = new DiscussionDraft();
            }
            DiscussionDraft next = new DiscussionDraft(title != null ? title : draft.title, body != null ? body : draft.body,
                    unitId != null ? unitId : draft.unitId, lessonId != null ? lessonId : draft.lessonId,
                    imageUris != null ? imageUris : draft.imageUris);
            // A fresh copy of the map is made on every run instead of changing the map held by the
            // old state. That old state may still be read elsewhere, and updateState may call this
            // lambda again.
            Map drafts = new LinkedHashMap(state.discussionPostDrafts);
            drafts.put(course.slug, next);
            return /* discussionPostDrafts */ LmsAppState.copy(state, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, drafts, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -33554433, 268435455);
        });
    }

    /** Posts a reply (to the post, or to parentReplyId) once the UGC terms are accepted. */
    public final void postReply(String postId, String parentReplyId, String text) {
        CourseDetail course = uiState.getValue().course;
        // Whitespace-only text is ignored and the text is trimmed before sending. The reply
        // targets the open course's slug.
        if (course == null || text.trim().isEmpty()) {
            return;
        }
        launchScoped(new StateSyncLauncher(this, false, commentActions, new Reply(course.slug, postId, parentReplyId, text.trim())));
    }

    // ---- UGC: reports, blocks, terms ----

    /** Starts a report (source kind, source id, author, subject) once the UGC terms are accepted. */
    public final void openUgcReport(String sourceKind, String sourceId, String author, String subject) {
        // The target is built from the four arguments in the order kind, id, author, subject.
        // There is no course or offline check here; StateSyncLauncher receives the action with
        // commentActions.
        launchScoped(new StateSyncLauncher(this, false, commentActions, new OpenReport(new UgcTarget(sourceKind, sourceId, author, subject))));
    }

    public final void selectUgcReportReason(DiscussionPost2 reason) {
        updateState(it -> /* ugcReportReason */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, reason, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -1, 268435454));
    }

    public final void updateUgcReportDetails(String details) {
        updateState(it -> /* ugcReportDetails */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, details, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -1, 268435453));
    }

    /** Sends the open report with its reason; offline only the reconnect message is shown. */
    public final void submitUgcReport() {
        LmsAppState state = uiState.getValue();
        // Both a target and a reason must be chosen, and nothing may be busy. ugcReportDetails
        // must be non-null, since it is trimmed below.
        if (state.ugcReportTarget == null || state.ugcReportReason == null || state.isBusy) {
            return;
        }
        if (state.isOfflineMode) {
            updateState(it -> /* error */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "Internet connection required. Please reconnect and retry.", null, -1, 201326591));
            return;
        }
        // SessionTask kind 12 receives the array in this fixed order: target, reason, trimmed
        // details.
        launchScoped(new SessionTask(this, 12, new Object[]{state.ugcReportTarget, state.ugcReportReason, state.ugcReportDetails.trim()}));
    }

    /** Accepts the UGC terms; an action held back for them runs afterwards. */
    public final void acceptUgcTerms() {
        if (uiState.getValue().isBusy) {
            return;
        }
        // SessionTask kind 11 records the acceptance; the isBusy check above stops a second tap
        // from running it twice.
        launchScoped(new SessionTask(this, 11, null));
    }

    /** Loads the members this account blocked and shows the list. */
    public final void openBlockedMembers() {
        if (uiState.getValue().isOfflineMode) {
            updateState(it -> /* error */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "Internet connection required. Please reconnect and retry.", null, -1, 201326591));
            return;
        }
        // The offline check comes first, so no request is made without a connection. Kind 13 loads
        // the list.
        launchScoped(new SessionTask(this, 13, null));
    }

    /** Blocks the confirmed target (ugcBlockTarget) in the open course. */
    public final void blockMember() {
        LmsAppState state = uiState.getValue();
        UgcTarget target = state.ugcBlockTarget;
        CourseDetail course = state.course;
        // Both a confirmed target and an open course are needed.
        if (target == null || course == null) {
            return;
        }
        // The offline branch returns before the target is cleared, so the confirmation stays open
        // with the reconnect error.
        if (state.isOfflineMode) {
            updateState(it -> /* error */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "Internet connection required. Please reconnect and retry.", null, -1, 201326591));
            return;
        }
        // The target is cleared before the request starts, which closes the confirmation even if
        // the block then fails.
        updateState(it -> /* ugcBlockTarget */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, 2147483647, 268435455));
        // SessionTask kind 14 receives the array in the order target, course slug.
        launchScoped(new SessionTask(this, 14, new Object[]{target, course.slug}));
    }

    /** Moves a discussion post to another unit and lesson of the open course. */
    public final void updateDiscussionScope(DiscussionPost post, String unitId, String lessonId) {
        LmsAppState state = uiState.getValue();
        if (state.course == null) {
            return;
        }
        if (state.isOfflineMode) {
            updateState(it -> /* error */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "Internet connection required. Please reconnect and retry.", null, -1, 201326591));
            return;
        }
        // SessionTask kind 15 receives the array in the order post id, unit id, lesson id, course
        // slug.
        launchScoped(new SessionTask(this, 15, new Object[]{post.id, unitId, lessonId, state.course.slug}));
    }

    // ---- account, live sessions, campaigns ----

    /** Saves the account editor's name and short bio. */
    public final void saveProfile(String name, String shortBio) {
        // A blank name is ignored. Both texts are trimmed, so shortBio must be non-null. Kind 16
        // receives them in the order name, bio.
        if (uiState.getValue().isBusy || name.trim().isEmpty()) {
            return;
        }
        launchScoped(new SessionTask(this, 16, new Object[]{name.trim(), shortBio.trim()}));
    }

    /** The live tab reloads the open course, which carries its live sessions. */
    public final void refreshLiveSessions() {
        LmsAppState state = uiState.getValue();
        // Needs a session and an open course, and does nothing offline, so the screen keeps the
        // live sessions it already has.
        if (state.session == null || state.course == null || state.isOfflineMode) {
            return;
        }
        launchScoped(new SessionTask(this, 0, state.course.slug));
    }

    /** A campaign dialog button: the campaign is handled here, then reported and marked read (openUrl: its link opens). */
    public final void respondToCampaign(InboxItem item, boolean openUrl) {
        // The popup is removed and its id recorded as handled before any network work, so the
        // dialog closes at once. remove drops only the first equal item, and the LinkedHashSet
        // keeps insertion order and ignores an id that is already present.
        updateState(it -> {
            List<InboxItem> popups = new java.util.ArrayList<>(it.campaignMessagePopups);
            popups.remove(item);
            java.util.Set<String> handled = new java.util.LinkedHashSet<>(it.handledCampaignMessageIds);
            handled.add(item.id);
            return /* campaignMessagePopups, handledCampaignMessageIds */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, popups, handled, null, false, null, null, null, -1, 262143999);
        });
        // The session is read after the state update. Without one, only the local change stays and
        // nothing is reported.
        NativeSession session = uiState.getValue().session;
        if (session != null) {
            launchScoped(new CampaignActionHandler(this, session, campaignActions, item, openUrl));
        }
    }

    /**
     * A button of the important message dialog (ViewModelAction) for the message shown, the first important popup: it is
     * handled here; a claimed message reports "opened" or "dismissed" through its claim, any other is marked read. open: its
     * in-app link (DeepLinkParser) is followed afterwards.
     */
    public final void respondToImportantMessage(boolean open) {
        // Only the first important popup is handled. An empty list makes this a no-op.
        InboxItem item = (InboxItem) CollectionsKt.firstOrNull(uiState.getValue().importantMessagePopups);
        if (item == null) {
            return;
        }
        updateState(it -> {
            List<InboxItem> popups = new java.util.ArrayList<>(it.importantMessagePopups);
            popups.remove(item);
            java.util.Set<String> handled = new java.util.LinkedHashSet<>(it.handledImportantMessageIds);
            handled.add(item.id);
            return /* importantMessagePopups, handledImportantMessageIds */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, popups, handled, null, null, null, false, null, null, null, -1, 266862591);
        });
        // The link is parsed only when the user chose to open. A link that does not parse gives
        // null, and nothing is navigated to afterwards.
        IntentAction route = open ? DeepLinkParser.parse(item.targetUrl) : null;
        // Wrapped as a callback so that the claim path can decide when navigation happens, while
        // the other path runs it immediately.
        kotlin.jvm.functions.Function0<Unit> next = () -> {
            if (route != null) {
                navigate(route);
            }
            return Unit.INSTANCE;
        };
        ActiveClaim claim = inAppMessages.pendingClaim;
        // The claim branch applies only when the pending claim belongs to this same message.
        // Otherwise the message is marked read through LoadPortalCoroutine when signed in, and
        // navigation follows at once.
        if (claim != null && claim.item.id.equals(item.id)) {
            inAppMessages.tryClaim(claim, open ? "opened" : "dismissed", next);
        } else {
            if (uiState.getValue().session != null) {
                launchScoped(new LoadPortalCoroutine(this, item));
            }
            next.invoke();
        }
    }

    /** Closes the replay player; a result still loading is dropped. */
    public final void clearRecordings() {
        // Incrementing makes the generation held by any replay request still loading older than
        // the current one. The player closes by setting NoPlayback.
        playbackGeneration++;
        updateState(it -> /* liveReplayPlayback */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, NoPlayback.INSTANCE, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -262145, 268435455));
    }

    // ---- panels and dialogs (CourseActions) ----

    /** The downloads panel (showDownloads). */
    public final void setPanelVisible(boolean visible) {
        updateState(it -> /* showDownloads */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, visible, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -4097, 268435455));
    }

    /** The UGC terms dialog (showUgcTerms). */
    public final void setDialogVisible(boolean visible) {
        updateState(it -> /* showUgcTerms */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, visible, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -536870913, 268435455));
    }

    // ---- offline downloads ----

    /** Opens a downloaded resource; access is checked again while it stays open. */
    public final void downloadResource(OfflineResourceEntity resource) {
        // The resource is marked as opened first. CourseAccessPoller then runs in sessionScope, so
        // it stops when session work is cancelled.
        updateState(it -> /* openedOfflineResource */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, resource, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -8193, 268435455));
        launchScoped(new CourseAccessPoller(this, resource));
    }

    /** Queues the resource again (after a failure or a cancel). */
    public final void startDownload(OfflineResourceEntity resource) {
        // The entity is turned into a download spec first. EnqueueDownloadJob receives that spec
        // with the course repository.
        launchScoped(new EnqueueDownloadJob(this, downloadSpecOf(resource), courseRepository));
    }

    public final void cancelDownload(OfflineResourceEntity resource) {
        // Kind 6 cancels and kind 7 below deletes; both receive the spec built from the same
        // resource.
        launchScoped(new SessionTask(this, 6, downloadSpecOf(resource)));
    }

    public final void deleteDownload(OfflineResourceEntity resource) {
        launchScoped(new SessionTask(this, 7, downloadSpecOf(resource)));
    }

    /**
     * The answer to a lesson file's connection prompt: "Use mobile data" / "Use current connection" (ViewModelAction kind 5)
     * queues the file on the current connection, "Wait for Wi-Fi" queues it for Wi-Fi.
     */
    public final void respondToDownloadPrompt(boolean useCurrentConnection) {
        // true maps to NetworkMode.ANY_CONNECTED and false to WIFI_ONLY; SessionTask kind 17
        // queues the file with that mode.
        launchScoped(new SessionTask(this, 17, useCurrentConnection ? NetworkMode.ANY_CONNECTED : NetworkMode.WIFI_ONLY));
    }

    private static OfflineDownloadSpec downloadSpecOf(OfflineResourceEntity resource) {
        // PDF is the fallback. A contentKind that matches no key, or a null one, leaves PDF, since
        // equals on a non-null key returns false.
        ContentKind kind = ContentKind.PDF;
        // The loop does not stop at a match, so if two kinds shared a key the later one would win.
        for (ContentKind candidate : ContentKind.values()) {
            if (candidate.key.equals(resource.contentKind)) {
                kind = candidate;
            }
        }
        return new OfflineDownloadSpec(resource.accountId, resource.courseSlug, resource.lessonId, resource.resourceId, resource.label,
                resource.sourceUrl, kind);
    }

    // ---- live-session recordings ----

    /** Opens a live-session recording: the saved file when offline, else the server's media link. */
    public final void openRecording(String sessionId, LiveRecordingItem recording, boolean offline, OfflineLiveRecordingEntity saved) {
        // Needs a session and an open course; the request carries both.
        LmsAppState state = uiState.getValue();
        NativeSession session = state.session;
        CourseDetail course = state.course;
        if (session == null || course == null) {
            return;
        }
        // The pre-increment gives each open its own number. For example, with a counter at 3 this
        // request gets 4; a clearRecordings before its answer raises the counter to 5, so request
        // 4 is then older than the current value.
        LiveReplayPlaybackRequest request = new LiveReplayPlaybackRequest(session.userId, course.slug, sessionId, recording.id, ++playbackGeneration);
        // The player shows a loading state that holds this request, so the answer can be matched
        // against it.
        updateState(it -> /* liveReplayPlayback */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, new PlaybackLoading(request), null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, -262145, 268435455));
        // Kind 9 plays the saved file and kind 10 plays the server's link. Both get the array in
        // the order request, recording, saved file, session.
        launchScoped(new SessionTask(this, offline ? 9 : 10, new Object[]{request, recording, saved, session}));
    }

    /** Queues a recording download for Wi-Fi or Ethernet; it needs the connection to start. */
    public final void queueLiveRecording(String sessionId, LiveRecordingItem recording, boolean offline, OfflineLiveRecordingEntity saved) {
        LmsAppState state = uiState.getValue();
        NativeSession session = state.session;
        CourseDetail course = state.course;
        if (session == null || course == null) {
            return;
        }
        // offline comes from the caller. When true, nothing is queued and only the reconnect error
        // is shown.
        if (offline) {
            updateState(it -> /* error */ LmsAppState.copy(it, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null, null, null, null, false, null, null, null, null, false, null, false, null, null, null, null, null, false, null, null, false, false, null, null, null, null, null, null, null, null, null, false, null, "Internet connection required. Please reconnect and retry.", null, -1, 201326591));
            return;
        }
        // Each live session of the open course is cast to LiveSessionItem. The first one with a
        // matching id is queued; an unknown id does nothing.
        for (Object candidate : course.liveSessions) {
            LiveSessionItem liveSession = (LiveSessionItem) candidate;
            if (liveSession.id.equals(sessionId)) {
                launchScoped(new QueueRecording(this, recording, session, course.slug, liveSession));
                return;
            }
        }
    }

    // ---- errors ----

    /** Network failures, timeouts, rate limits and server errors may succeed later. */
    public static boolean isRetryable(Throwable error) {
        // Tested before the IOException check, so an API error is judged only by its status. For
        // example, 503 and 429 retry while 404 does not.
        if (error instanceof ApiException) {
            int status = ((ApiException) error).statusCode;
            return status == 408 || status == 429 || status >= 500;
        }
        // Any other IOException counts as a network failure; every other throwable, including
        // null, is not retryable.
        return error instanceof IOException;
    }

    /** The server's message for an API error, the app's own for input it refuses (the photo and image checks), otherwise the given text. */
    public static String errorMessageOr(String message, Throwable error) {
        // For example, an ApiException with "Course closed" gives "Course closed", but the same
        // exception with a blank or null message gives the fallback. Any other throwable, such as
        // an IllegalStateException, always gives the fallback.
        String detail = error instanceof ApiException || error instanceof IllegalArgumentException ? error.getMessage() : null;
        return detail == null || detail.trim().isEmpty() ? message : detail;
    }
}
