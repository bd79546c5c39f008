/*
 * Builds the Compose screens for campaign message popups and for playing and downloading
 * live-session recordings. LiveRecordingDialog resolves, from LmsAppState, the selected recording
 * part, its matching offline download, the replay playback that belongs to it and a fallback link
 * URL, then passes them all to RecordingScreenLambda inside a dialog. RecordingPlayerArea,
 * RecordingDownloadControls, RecordingPartSelector and ReplaySourceNote draw parts of that screen
 * from those values, and RecordingPlayerArea chooses among RecordingVideoPlayer, PlayerMessageBox,
 * PreparingPlaybackPlaceholder and a YouTube link. Shared state lives in LmsAppState and
 * LearningViewModel, plus a few values kept through the composer between recompositions. Each
 * function ends by storing a lambda built from its own arguments in scope.d when composer.r()
 * returns non-null, so that lambda must be given the same arguments.
 */
package app.broadcast;

import app.core.ConfirmButtonLambda;
import app.core.ContentLambda;
import app.core.SwitchAction;

import app.links.OpenLinkAction;

import app.offline.OfflineLiveRecordingEntity;
import app.offline.SortComparator;
import app.offline.WorkerInvokeLambda;

import app.player.compose.HeaderInjectingDataSourceFactory;
import app.player.compose.LinkParser;
import app.player.compose.ParameterizedComposableLambda;
import app.player.compose.PlayerActionLambda;
import app.player.compose.PlayerHolder;
import app.player.compose.PlayerStateAction;
import app.player.compose.ReleasePlayerAction;
import app.player.ScreenRecomposeLambda;
import app.player.compose.YoutubePlayerUi;

import app.ui.MultiLambda;
import media.FullscreenMedia3PlayerKt;
import app.widgets.ProgressButtonContent;
import app.work.DispatchTask;

import L.D1_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.session.ButtonLabelContent;
import app.session.CourseActions;
import app.session.NoPlayback;
import app.session.ErrorResult;
import app.session.InboxItem;
import app.lms.LabelContent;
import app.session.LearningViewModel;
import app.session.LibraryHelpersKt;
import app.session.LiveRecordingItem;
import app.session.LiveReplayPlayback;
import app.session.LiveReplayPlaybackRequest;
import app.session.LiveSessionItem;
import app.session.LmsAppState;
import app.session.MediaSourceKind;
import app.session.NativeSession;
import app.session.PlaybackLoading;
import app.lms.PlaybackRecomposeLambda;
import app.session.Ready;
import app.session.RecordingInfo;
import app.session.ScreenContentWrapper;
import app.lms.StateRecomposeLambda;
import app.lms.ViewModelEffectLambda;

/**
 * Holds only static composable functions; every value they use arrives as an argument or through
 * the composer.
 */
public abstract class PlaybackScreens {

    /**
     * Shows one popup from state.campaignMessagePopups at a time. Whichever branch runs, a
     * recompose lambda is stored; the two branches differ only in its last code, 25 without an
     * item and 24 with one.
     */
    public static final void InboxItemDialog(LmsAppState state, LearningViewModel viewModel, P.p_2 composer, int changed) {
        m5.j_2.e(state, "state");
        m5.j_2.e(viewModel, "viewModel");
        composer.S(-761036233);
        InboxItem item = (InboxItem) Y4.m_2.C0(state.campaignMessagePopups);
        // With no item to show, nothing is drawn in this call.
        if (item == null) {
            P.o0_2 scope = composer.r();
            if (scope != null) {
                scope.d = new StateRecomposeLambda(state, viewModel, changed, 25);
            }
        } else {
            NativeSession session = state.session;
            // A missing session or access token becomes an empty string, so ContentLambda always
            // receives a non-null token.
            String userToken = session != null ? session.accessToken : null;
            if (userToken == null) {
                userToken = "";
            }
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            MarkCampaignSeen markSeen = new MarkCampaignSeen(viewModel, item, null);
            // MarkCampaignSeen is passed together with item.id, so it is tied to the popup being
            // shown rather than to the dialog as a whole.
            P.d_2.e(composer, item.id, markSeen);
            // Back and outside taps do not dismiss the campaign dialog (the two flags given; the width is the default).
            Y0.o_2 properties = new androidx.compose.ui.window.DialogProperties(false, false, true);
            // Every slot lambda captures the same item, so the title, body and buttons stay
            // consistent with one another. CourseActions(viewModel, 11) is the first argument.
            L.Z0_2.a(new CourseActions(viewModel, 11), X.b_2.b(519884527, new DownloadOptions(item, viewModel, 0), composer), null, X.b_2.b(808703917, new DownloadOptions(item, viewModel, 1), composer), X.b_2.b(953113612, new CampaignEventRequest(item, 0), composer), X.b_2.b(1097523307, new DownloadOptions(item, viewModel, 2), composer), X.b_2.b(1241933002, new ContentLambda(item, userToken, context, 11), composer), null, 0L, 0L, 0L, 0L, 0.0F, properties, composer, 1797168, 3072, 8068);
            P.o0_2 scope = composer.r();
            if (scope != null) {
                scope.d = new StateRecomposeLambda(state, viewModel, changed, 24);
            }
        }
    }

    /**
     * session is dereferenced without a null check (session.recordings, session.id), so callers
     * must pass a non-null session. The selected part, download and playback are recomputed on
     * every call; only recordingInfo and linkUrl are kept between calls.
     */
    public static final void LiveRecordingDialog(LiveSessionItem session, LmsAppState state, LearningViewModel viewModel, ResetInputAction accessRecord, P.p_2 composer, int changed) {
        m5.j_2.e(state, "state");
        m5.j_2.e(viewModel, "viewModel");
        composer.S(-1937229656);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        composer.Q(2072986137);
        boolean sessionChanged = composer.f(session);
        Object remembered = composer.G();
        P.T_2 empty = P.l_2.a;
        // recordingInfo is rebuilt by LiveSessions.buildStatus only when composer.f(session)
        // returns true or no value has been stored yet, as marked by P.l_2.a.
        if (sessionChanged || remembered == empty) {
            remembered = LiveSessions.buildStatus(session);
            composer.a0(remembered);
        }
        RecordingInfo recordingInfo = (RecordingInfo) remembered;
        composer.p(false);
        // The sorted list is used both for the lookup below and for the keys passed to
        // ZoneSelectCoroutine, so both see the same order.
        List recordings = Y4.m_2.O0(session.recordings, new SortComparator(3));
        String sessionId = session.id;
        // The selected part id is held under sessionId, so opening a different session starts from
        // the value that DispatchTask(22, session) produces.
        P.Z_2 selectedId = (P.Z_2) a.a_2.H(new Object[]{sessionId}, null, new DispatchTask(22, session), composer, 8, 6);
        // Linear search for the first recording whose id equals the selected id. The do-while
        // stops either on a match or with found set to null once the iterator is exhausted, so an
        // empty list also yields null.
        Iterator iterator = recordings.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!((LiveRecordingItem) found).id.equals((String) selectedId.getValue()));
        LiveRecordingItem recording = (LiveRecordingItem) found;
        // A stale or unknown selected id falls back to LiveSessions.pickPrimaryEntry, which may
        // itself return null.
        if (recording == null) {
            recording = LiveSessions.pickPrimaryEntry(session);
        }
        OfflineLiveRecordingEntity download;
        if (recording != null) {
            // Takes the first offline entity whose sessionId and recordingId both match this
            // session and part. Non-matching entities are skipped with continue; reaching the end
            // gives null.
            Iterator downloadIterator = state.offlineLiveRecordings.iterator();
            while (true) {
                Object candidate;
                if (downloadIterator.hasNext()) {
                    candidate = downloadIterator.next();
                    OfflineLiveRecordingEntity entity = (OfflineLiveRecordingEntity) candidate;
                    if (!m5.j_2.a(entity.sessionId, sessionId) || !entity.recordingId.equals(recording.id)) {
                        continue;
                    }
                } else {
                    candidate = null;
                }
                download = (OfflineLiveRecordingEntity) candidate;
                break;
            }
        } else {
            download = null;
        }
        String recordingId = recording != null ? recording.id : null;
        NoPlayback idle = NoPlayback.INSTANCE;
        LiveReplayPlayback playback;
        // Each playback subtype carries the request it was made for. NoPlayback has none, and any
        // other subtype throws J1.M_2.
        if (recordingId != null) {
            LiveReplayPlayback replayPlayback = state.liveReplayPlayback;
            LiveReplayPlaybackRequest request;
            if (m5.j_2.a(replayPlayback, idle)) {
                request = null;
            } else if (replayPlayback instanceof PlaybackLoading) {
                request = ((PlaybackLoading) replayPlayback).request;
            } else if (replayPlayback instanceof Ready) {
                request = ((Ready) replayPlayback).request;
            } else {
                if (!(replayPlayback instanceof ErrorResult)) {
                    throw new J1.M_2();
                }
                request = ((ErrorResult) replayPlayback).request;
            }
            // The current playback only applies when it was requested for this session and recording.
            playback = idle;
            // Example: if state holds Ready for recording r2 of this session while r1 is selected,
            // request.recordingId does not equal r1, so playback stays NoPlayback.
            if (request != null && m5.j_2.a(request.sessionId, sessionId) && request.recordingId.equals(recordingId)) {
                playback = replayPlayback;
            }
        } else {
            playback = idle;
        }
        composer.Q(2073007531);
        String replayUrl = session.youtubeEmbedUrl;
        boolean replayUrlChanged = composer.f(replayUrl);
        String recordingUrl = session.recordingUrl;
        boolean urlsChanged = replayUrlChanged | composer.f(recordingUrl);
        Object rememberedUrl = composer.G();
        // The chosen link is recomputed only when either URL changes. Example: a replay URL that
        // LinkParser cannot parse together with a parsable recording URL stores the recording URL.
        if (urlsChanged || rememberedUrl == empty) {
            // Prefer the replay URL, fall back to the recording URL, else no link.
            if (LinkParser.parse(replayUrl) == null) {
                if (LinkParser.parse(recordingUrl) != null) {
                    replayUrl = recordingUrl;
                } else {
                    replayUrl = "";
                }
            }
            composer.a0(replayUrl);
            rememberedUrl = replayUrl;
        }
        String linkUrl = (String) rememberedUrl;
        composer.p(false);
        // The same dismiss action goes both to o5.a_2.a and to the dialog, so both paths run
        // RecordingAction code 7 with accessRecord.
        RecordingAction dismiss = new RecordingAction(viewModel, 7, accessRecord);
        o5.a_2.a(false, dismiss, composer, 0);
        P.d_2.d(sessionId, new ViewModelEffectLambda(viewModel, 12), composer);
        // Builds one X4.h_2 pair of id and serverAvailable per recording, in list order. Because
        // the list is passed with ZoneSelectCoroutine, a change in any part's availability also
        // changes that argument, not only a change of ids.
        ArrayList availabilityKeys = new ArrayList<>(Y4.o_2.u0(recordings));
        for (LiveRecordingItem item : (List<LiveRecordingItem>) recordings) {
            String itemId = item.id;
            Boolean itemAvailable = item.serverAvailable;
            availabilityKeys.add(new X4.h_2(itemId, itemAvailable));
        }
        P.d_2.e(composer, availabilityKeys, new ZoneSelectCoroutine(recordings, session, (androidx.compose.runtime.MutableState) selectedId, null));
        // UpdateStateCoroutine is keyed on the selected part's id and availability, the access
        // token, and the download's state and availability; each is null when its source object is
        // missing.
        P.d_2.g(new Object[]{recording != null ? recording.id : null, recording != null ? Boolean.valueOf(recording.serverAvailable) : null, state.session != null ? state.session.accessToken : null, download != null ? download.state : null, download != null ? Boolean.valueOf(download.serverAvailable) : null}, new UpdateStateCoroutine(recording, state, download, viewModel, session, null), composer);
        // Unlike the campaign dialog, back and outside taps here request dismissal through
        // dismiss, and the platform default width is turned off.
        b4.b_2.a(dismiss, new androidx.compose.ui.window.DialogProperties(true, true, false), X.b_2.b(-2000112641, new RecordingScreenLambda(dismiss, session, recording, download, state, playback, recordingInfo, linkUrl, recordings, selectedId, context, viewModel, 1), composer), composer, 432);
        P.o0_2 scope = composer.r();
        if (scope != null) {
            // The recompose lambda gets the original arguments, so the next pass repeats every
            // lookup above.
            scope.d = new ScreenRecomposeLambda(session, state, viewModel, accessRecord, changed, 3);
        }
    }

    public static final void RecordingVideoPlayer(String url, P.p_2 composer, int changed) {
        composer.S(-1115714089);
        // dirty ORs changed with 4 when composer.f(url) is true, otherwise with 2. Example:
        // changed 0 and f false gives 2, and 2 & 0xb equals 2, so when composer.x() is true the
        // whole body is skipped.
        int dirty = (composer.f(url) ? 4 : 2) | changed;
        if ((dirty & 0xb) == 2 && composer.x()) {
            composer.L();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            composer.Q(815286144);
            boolean urlChanged = (dirty & 0xe) == 4;
            Object remembered = composer.G();
            P.T_2 empty = P.l_2.a;
            // A new player is built only when the url flag is set in dirty or nothing is stored
            // yet; the same player is reused for the same url.
            if (urlChanged || remembered == empty) {
                // Local files play directly; remote sources go through an HTTP data source with the app's user agent.
                if (u5.n_2.v0(url, "file:", false)) {
                    remembered = new J1.o_2(context).a();
                } else {
                    m5.j_2.e(context, "context");
                    F1.J httpFactory = new F1.J();
                    // Remote requests carry this fixed user agent, and
                    // HeaderInjectingDataSourceFactory wraps the HTTP factory before it reaches
                    // the builder through Q1.p_2.
                    httpFactory.p = "ExampleLearn-Android/3.6.22";
                    HeaderInjectingDataSourceFactory dataSourceFactory = new HeaderInjectingDataSourceFactory((androidx.media3.datasource.DataSource.Factory) httpFactory);
                    J1.o_2 builder = new J1.o_2(context);
                    builder.b(new Q1.p_2(dataSourceFactory));
                    remembered = builder.a();
                }
                composer.a0(remembered);
            }
            ExoPlayer player = (ExoPlayer) remembered;
            composer.p(false);
            m5.j_2.b(player);
            PlayerHolder holder = FullscreenMedia3PlayerKt.rememberPlayerHolder((androidx.compose.runtime.Composer) composer, 0);
            // MultiLambda(player, 22, url) is passed together with both player and url, tying it
            // to that pair.
            P.d_2.c(player, url, new MultiLambda(player, 22, url), composer);
            // The box ratio 1.7777778F equals 16/9, the same value used by
            // PreparingPlaybackPlaceholder and PlayerMessageBox, so the player, placeholder and
            // messages take the same size.
            b0.q_2 boxModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.a,
                    1.7777778F), i0.u_2.b, app.lambdas.M_2.a_3), "live-recording-player");
            x0.H measurePolicy = u.n_2.e(b0.b_2.l, false);
            int compositeHash = composer.P_3;
            P.k0_2 locals = composer.m();
            b0.q_2 materialized = b0.a_2.c(composer, boxModifier);
            z0.n_2 nodeFactory = z0.i_2.b;
            // Node emission sets the measure policy, the locals, the composite hash (only when it
            // has not been stored yet) and finally the modifier, in that order. The later
            // composer.p(true) closes the node.
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            P.d_2.R(composer, measurePolicy, z0.i_2.e);
            P.d_2.R(composer, locals, z0.i_2.d);
            z0.h_2 setCompositeHash = z0.i_2.f;
            if (composer.O || !m5.j_2.a(composer.G(), compositeHash)) {
                P.f0_2.K(compositeHash, composer, compositeHash, setCompositeHash);
            }
            P.d_2.R(composer, materialized, z0.i_2.c);
            // The surface receives both the player and the holder, so the fullscreen action below
            // acts on the same holder.
            FullscreenMedia3PlayerKt.PlayerSurface(player, holder, (androidx.compose.ui.Modifier) androidx.compose.foundation.layout.d_2.d(1.0F), (androidx.compose.runtime.Composer) composer, 392);
            composer.p(true);
            composer.Q(815306740);
            boolean holderChanged = composer.f(holder);
            Object rememberedAction = composer.G();
            // The fullscreen action is bound to PlayerHolder.enterFullscreen on the current holder
            // and is rebuilt only when composer.f(holder) returns true.
            if (holderChanged || rememberedAction == empty) {
                ReleasePlayerAction enterFullscreen = new ReleasePlayerAction(0, holder, PlayerHolder.class, "enterFullscreen", "enterFullscreen()Lkotlin/Unit;", 8, 3);
                composer.a0(enterFullscreen);
                rememberedAction = enterFullscreen;
            }
            l5.a_2 onFullscreen = (l5.a_2) rememberedAction;
            composer.p(false);
            L.Z0_2.h(onFullscreen, null, false, null, null, null, ComposableSingletons.fullscreenButtonContent, composer, 805306368, 510);
        }
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new LabelContent(changed, 4, url);
        }
    }

    /**
     * Picks controls by download.state. "available" shows open and remove. "downloading" and
     * "queued" show progress and cancel. "failed" and "cancelled" show a message, retry and a
     * confirm prompt. Any other status, including a null download, shows the download button.
     */
    public static final void RecordingDownloadControls(OfflineLiveRecordingEntity download, boolean busy, boolean enabled, SwitchAction onDownload, WorkerInvokeLambda onOpenSaved, SetRequestAction onCancel, MultiLambda onRetry, SetRequestAction onRemove, P.p_2 composer, int changed) {
        composer.S(-307635470);
        // Each parameter adds one of two values to dirty. Example: changed 0 with every composer
        // check false gives 4793490, and 0x16db6db & 4793490 is 4793490, so the body is skipped
        // when composer.x() is true.
        int dirty = changed | (composer.f(download) ? 4 : 2) | (composer.g(busy) ? 32 : 16) | (composer.g(enabled) ? 256 : 128) | (composer.h(onDownload) ? 2048 : 1024)
                | (composer.h(onOpenSaved) ? 16384 : 8192) | (composer.h(onCancel) ? 131072 : 65536) | (composer.h(onRetry) ? 1048576 : 524288)
                | (composer.h(onRemove) ? 8388608 : 4194304);
        if ((0x16db6db & dirty) == 4793490 && composer.x()) {
            composer.L();
        } else {
            composer.Q(2033096484);
            Object rememberedState = composer.G();
            P.T_2 empty = P.l_2.a;
            // dialogVisible starts false and is created only once, so the confirm prompt survives
            // recompositions until PlayerStateAction 27 runs.
            if (rememberedState == empty) {
                rememberedState = P.d_2.J(Boolean.FALSE, P.T_2.q);
                composer.a0(rememberedState);
            }
            P.Z_2 dialogVisible = (P.Z_2) rememberedState;
            composer.p(false);
            // A null download gives a null status, which falls through to the final
            // download-button branch.
            String status = download != null ? download.state : null;
            if ("available".equals(status)) {
                composer.Q(-1398414739);
                FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
                // The open button takes enabled from the caller. The remove button is built with
                // false in that position, unlike the open button.
                L.Z0_2.g(onOpenSaved, fillWidth, enabled, null, null, null, null,
                        X.b_2.b(1260171356, new ButtonLabelContent(4, enabled), composer), composer,
                        dirty >> 12 & 0xe | 0x30000030 | dirty & 0x380, 504);
                L.Z0_2.g(onRemove, fillWidth, false, null, null, null, null, ComposableSingletons.savedSecondaryButtonContent, composer,
                        dirty >> 21 & 0xe | 0x30000030, 508);
                composer.p(false);
            } else if ("downloading".equals(status) || "queued".equals(status)) {
                composer.Q(-1397981576);
                long totalBytes = download.totalBytes;
                // Float division of the downloaded bytes by the total, passed with bounds 0 and 1
                // to s4.b_2.B. Example: 250 of 1000 bytes gives 0.25 and the text 25% downloaded.
                // A total of 0 or less skips the division and gives 0.
                float progress = totalBytes > 0L ? s4.b_2.B((float) download.downloadedBytes / totalBytes, 0.0F, 1.0F) : 0.0F;
                composer.Q(2033119150);
                boolean progressChanged = composer.c(progress);
                Object rememberedProgress = composer.G();
                // The progress provider is rebuilt only when composer.c(progress) returns true, so
                // an unchanged ratio reuses it.
                if (progressChanged || rememberedProgress == empty) {
                    rememberedProgress = new ProgressProvider(progress);
                    composer.a0(rememberedProgress);
                }
                l5.a_2 progressProvider = (l5.a_2) rememberedProgress;
                composer.p(false);
                FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
                L.V0_2.b(progressProvider, fillWidth, 0L, 0L, 0, 0.0F, null, composer, 48, 124);
                // The percentage is truncated by the int cast, so 0.999 shows as 99% downloaded.
                D1_2.b((int) (100 * progress) + "% downloaded", null, ChapterColors.textSecondary, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 384, 0, 131066);
                L.Z0_2.g(onCancel, fillWidth, false, null, null, null, null,
                        X.b_2.b(998167557, new ProgressButtonContent(19, download), composer), composer, dirty >> 15 & 0xe | 0x30000030, 508);
                composer.p(false);
            } else if ("failed".equals(status) || "cancelled".equals(status)) {
                composer.Q(-1397374069);
                composer.Q(2033133320);
                // The message text is drawn only when u5.g_2.I0 returns false for failureCode. The
                // retry button below is drawn either way.
                if (!u5.g_2.I0(download.failureCode)) {
                    String message;
                    // Several codes share one text: the network and authorization retry codes map
                    // to the interruption text, and the three file-format codes to the
                    // playable-file text.
                    switch (download.failureCode) {
                        case "network_failed":
                            message = "The download was interrupted. Check the connection and retry.";
                            break;
                        case "provider_access_denied":
                            message = "Google Drive did not allow this recording download. Retry after reconnecting.";
                            break;
                        case "network_paused":
                            message = "The download was interrupted. Check the connection and retry.";
                            break;
                        case "provider_file_missing":
                            message = "This recording is no longer available.";
                            break;
                        case "access_revoked":
                            message = "Reconnect and sign in again before retrying.";
                            break;
                        case "network_retry":
                            message = "The download was interrupted. Check the connection and retry.";
                            break;
                        case "provider_returned_non_file":
                            message = "Google Drive did not return a playable video file. Retry now.";
                            break;
                        case "insufficient_storage":
                            message = "Not enough device storage. Free some space, then retry.";
                            break;
                        case "not_a_video":
                            message = "Google Drive did not return a playable video file. Retry now.";
                            break;
                        case "authorization_retry":
                            message = "The download was interrupted. Check the connection and retry.";
                            break;
                        case "recording_unavailable":
                            message = "This recording is no longer available.";
                            break;
                        case "sign_in_required":
                            message = "Reconnect and sign in again before retrying.";
                            break;
                        case "invalid_content_range":
                            message = "Google Drive did not return a playable video file. Retry now.";
                            break;
                        default:
                            // Any code not listed falls back to this generic message.
                            message = "The recording could not be saved. Retry the download.";
                            break;
                    }
                    D1_2.b(message, null, ChapterColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0,
                            131066);
                }
                composer.p(false);
                composer.Q(2033137716);
                // True only when the onRetry bits of dirty equal 1048576, the value that term adds
                // when composer.h(onRetry) returns true. The DispatchTask wrapper is rebuilt only
                // then.
                boolean retryChanged = (0x380000 & dirty) == 1048576;
                Object rememberedRetry = composer.G();
                if (retryChanged || rememberedRetry == empty) {
                    rememberedRetry = new DispatchTask(23, onRetry);
                    composer.a0(rememberedRetry);
                }
                l5.a_2 retryClick = (l5.a_2) rememberedRetry;
                composer.p(false);
                FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
                L.Z0_2.g(retryClick, fillWidth, enabled, null, null, null, null, X.b_2.b(-1186108380, new ButtonLabelContent(5, enabled), composer), composer,
                        dirty & 0x380 | 0x30000030, 504);
                // The confirm prompt button exists only while enabled is true; the dialog itself
                // is driven by dialogVisible below.
                if (enabled) {
                    composer.Q(2033146757);
                    Object rememberedShow = composer.G();
                    if (rememberedShow == empty) {
                        rememberedShow = new PlayerStateAction(26, dialogVisible);
                        composer.a0(rememberedShow);
                    }
                    l5.a_2 showDialog = (l5.a_2) rememberedShow;
                    composer.p(false);
                    L.Z0_2.g(showDialog, fillWidth, false, null, null, null, null, ComposableSingletons.confirmPromptButtonContent, composer, 805306422, 508);
                }
                composer.p(false);
            } else {
                composer.Q(2033153900);
                // The download button is active only when busy is false and enabled is true.
                L.Z0_2.g(onDownload, androidx.compose.foundation.layout.d_2.a, !busy && enabled, null, null, null, null,
                        X.b_2.b(1994668069, new DownloadButtonContent(enabled, busy), composer), composer, dirty >> 9 & 0xe | 0x30000030, 504);
                composer.p(false);
            }
            // Checked after the status branches, so the confirm dialog can stay on screen while
            // the status changes.
            if ((Boolean) dialogVisible.getValue()) {
                composer.Q(2033171174);
                Object rememberedDismiss = composer.G();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new PlayerStateAction(27, dialogVisible);
                    composer.a0(rememberedDismiss);
                }
                l5.a_2 dismissDialog = (l5.a_2) rememberedDismiss;
                composer.p(false);
                // ConfirmButtonLambda receives both onRetry and dialogVisible. The other button
                // and the dismiss action get only dialogVisible.
                L.Z0_2.a(dismissDialog, X.b_2.b(1283535813, new ConfirmButtonLambda(onRetry, 28, dialogVisible), composer), null,
                        X.b_2.b(1226670467, new L.n_2(4, dialogVisible), composer), null, ComposableSingletons.confirmDialogTitle, ComposableSingletons.confirmDialogText, null, 0L, 0L, 0L, 0L, 0.0F,
                        null, composer, 1772598, 0, 16276);
            }
        }
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new DownloadControlsRecompose(download, busy, enabled, onDownload, onOpenSaved, onCancel, onRetry, onRemove, changed);
        }
    }

    /**
     * Draws a box with a progress indicator of size 28 above the preparing text, as used while the
     * replay request is still in flight.
     */
    public static final void PreparingPlaybackPlaceholder(int changed, P.p_2 composer) {
        composer.S(-302343087);
        // With changed 0, nothing has changed from the caller's side, so the body is skipped when
        // composer.x() is true.
        if (changed == 0 && composer.x()) {
            composer.L();
        } else {
            b0.n_2 modifier = b0.n_2.a;
            b0.q_2 boxModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.a,
                    1.7777778F), i0.u_2.b, app.lambdas.M_2.a_3);
            x0.H boxPolicy = u.n_2.e(b0.b_2.p, false);
            int boxHash = composer.P_3;
            P.k0_2 boxLocals = composer.m();
            b0.q_2 boxMaterialized = b0.a_2.c(composer, boxModifier);
            z0.n_2 nodeFactory = z0.i_2.b;
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            z0.h_2 setMeasurePolicy = z0.i_2.e;
            P.d_2.R(composer, boxPolicy, setMeasurePolicy);
            z0.h_2 setLocals = z0.i_2.d;
            P.d_2.R(composer, boxLocals, setLocals);
            z0.h_2 setCompositeHash = z0.i_2.f;
            if (composer.O || !m5.j_2.a(composer.G(), boxHash)) {
                P.f0_2.K(boxHash, composer, boxHash, setCompositeHash);
            }
            z0.h_2 setModifier = z0.i_2.c;
            P.d_2.R(composer, boxMaterialized, setModifier);
            b0.g_2 horizontalAlignment = b0.b_2.y;
            // A column is nested in the box and emitted with the same setter order, reusing the
            // node factory and setters taken for the box.
            u.u_2 columnPolicy = u.s.a(new u.f_2(8), horizontalAlignment, composer, 54);
            int columnHash = composer.P_3;
            P.k0_2 columnLocals = composer.m();
            b0.q_2 columnMaterialized = b0.a_2.c(composer, modifier);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            P.d_2.R(composer, columnPolicy, setMeasurePolicy);
            P.d_2.R(composer, columnLocals, setLocals);
            if (composer.O || !m5.j_2.a(composer.G(), columnHash)) {
                P.f0_2.K(columnHash, composer, columnHash, setCompositeHash);
            }
            P.d_2.R(composer, columnMaterialized, setModifier);
            long contentColor = i0.u_2.c;
            L.V0_2.a(androidx.compose.foundation.layout.d_2.j(modifier, 28), contentColor, 0.0F, 0L, 0, composer, 54, 28);
            D1_2.b("Preparing protected playback\u2026", null, contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 390, 0, 131066);
            // The first composer.p(true) closes the column, the second closes the box; both are
            // needed to balance the two composer.U() calls.
            composer.p(true);
            composer.p(true);
        }
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new IndexedRecomposeLambda(changed, 25, false);
        }
    }

    /**
     * onSelect is required to be non-null; recordings and selectedId go unchecked to
     * PlayerActionLambda code 19, which draws the items.
     */
    public static final void RecordingPartSelector(List recordings, String selectedId, l5.c_2 onSelect, P.p_2 composer, int changed) {
        m5.j_2.e(onSelect, "onSelect");
        composer.S(248731803);
        // The 8 passed as u.f_2(8) matches the spacing given to the placeholder column.
        D1.j_2.d(null, null, null, new u.f_2(8), null, null, false, new PlayerActionLambda(recordings, selectedId, onSelect, 19), composer, 24576, 239);
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ContentLambda(recordings, selectedId, onSelect, changed, 14);
        }
    }

    /**
     * Bit 2 of defaults marks testTag as defaulted. Callers that pass null with defaults 2 get an
     * empty tag instead.
     */
    public static final void PlayerMessageBox(String message, String testTag, P.p_2 composer, int changed, int defaults) {
        composer.S(661940694);
        int dirty;
        // Message flags are added only when the caller left those bits of changed at zero.
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.f(message) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int tagDefaulted = defaults & 2;
        String tag = testTag;
        if (tagDefaulted != 0) {
            // A defaulted tag sets 0x30 in dirty without consulting composer.f(testTag).
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.f(testTag) ? 32 : 16;
        }
        // Example: changed 0 with message and tag unchanged gives 2 | 16 = 18, and 18 & 0x5b is
        // 18, so the body is skipped when composer.x() is true. A defaulted tag gives 2 | 0x30 =
        // 50, which also masks to 18.
        if ((dirty & 0x5b) == 18 && composer.x()) {
            composer.L();
        } else {
            // The substitution runs only inside the drawing branch; the stored recompose lambda
            // gets this tag value.
            if (tagDefaulted != 0) {
                tag = "";
            }
            b0.q_2 modifier = b0.n_2.a;
            // The box has the same 16/9 size and padding 18 and attaches a test tag only when
            // u5.g_2.I0 returns false for it. The error path's live-recording-error tag is checked
            // this way.
            b0.q_2 boxModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.a,
                    1.7777778F), i0.u_2.b, app.lambdas.M_2.a_3), 18)
                    .d(!u5.g_2.I0(tag) ? androidx.compose.ui.platform.a_2.a(modifier, tag) : modifier);
            x0.H measurePolicy = u.n_2.e(b0.b_2.p, false);
            int compositeHash = composer.P_3;
            P.k0_2 locals = composer.m();
            b0.q_2 materialized = b0.a_2.c(composer, boxModifier);
            z0.n_2 nodeFactory = z0.i_2.b;
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            P.d_2.R(composer, measurePolicy, z0.i_2.e);
            P.d_2.R(composer, locals, z0.i_2.d);
            z0.h_2 setCompositeHash = z0.i_2.f;
            if (composer.O || !m5.j_2.a(composer.G(), compositeHash)) {
                P.f0_2.K(compositeHash, composer, compositeHash, setCompositeHash);
            }
            P.d_2.R(composer, materialized, z0.i_2.c);
            // Only the message bits of dirty go through to the text call.
            D1_2.b(message, null, i0.u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x180, 0,
                    131066);
            composer.p(true);
        }
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ScreenContentWrapper(message, tag, changed, defaults, 1);
        }
    }

    /**
     * playback and youtubeReplayUrl must be non-null. The branches below are tested in order, so
     * the first matching one decides what fills the player area.
     */
    public static final void RecordingPlayerArea(LiveRecordingItem recording, OfflineLiveRecordingEntity download, boolean offline, LiveReplayPlayback playback, MediaSourceKind sourceKind, String youtubeReplayUrl, P.p_2 composer,
            int changed) {
        m5.j_2.e(playback, "playback");
        m5.j_2.e(youtubeReplayUrl, "youtubeReplayUrl");
        composer.S(-1244754353);
        // The all-false case, changed 0 with every check false, gives 74898, which passes the
        // 0x5b6db mask test, so the body is skipped when composer.x() is true.
        int dirty = changed | (composer.f(recording) ? 4 : 2) | (composer.f(download) ? 32 : 16) | (composer.g(offline) ? 256 : 128)
                | (composer.f(playback) ? 2048 : 1024) | (composer.f(sourceKind) ? 16384 : 8192) | (composer.f(youtubeReplayUrl) ? 131072 : 65536);
        if ((0x5b6db & dirty) == 74898 && composer.x()) {
            composer.L();
        } else if (recording == null && sourceKind == MediaSourceKind.YOUTUBE && !u5.g_2.I0(youtubeReplayUrl)) {
            composer.Q(-902244165);
            YoutubePlayerUi.showYoutubeLink(youtubeReplayUrl, null, androidx.compose.foundation.layout.d_2.a, composer, dirty >> 15 & 0xe | 0x180, 2);
            composer.p(false);
        } else if (recording == null) {
            composer.Q(-902240755);
            PlayerMessageBox("Open the protected recording link below.", null, composer, 6, 2);
            composer.p(false);
        } else if (recording.serverAvailable && (!offline || download == null || download.serverAvailable)) {
            // Offline without a saved copy shows the not-saved message. Example: offline true with
            // a null download, or with state downloading, reaches this branch.
            if (offline && !m5.j_2.a(download != null ? download.state : null, "available")) {
                composer.Q(-902230517);
                PlayerMessageBox("This part is not saved on this device.", null, composer, 6, 2);
                composer.p(false);
            } else if (playback instanceof Ready) {
                composer.Q(-902226451);
                RecordingVideoPlayer(((Ready) playback).url, composer, 0);
                composer.p(false);
            } else if (playback instanceof ErrorResult) {
                composer.Q(-902223279);
                PlayerMessageBox(((ErrorResult) playback).message, "live-recording-error", composer, 48, 0);
                composer.p(false);
            } else {
                composer.Q(-902220609);
                PreparingPlaybackPlaceholder(0, composer);
                composer.p(false);
            }
        } else {
            composer.Q(-902235312);
            PlayerMessageBox("This recording part is no longer available.", null, composer, 6, 2);
            composer.p(false);
        }
        P.o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new PlaybackRecomposeLambda(recording, download, offline, playback, sourceKind, youtubeReplayUrl, changed, 2);
        }
    }

    /**
     * Chooses the note by sourceKind.ordinal(): 1 draws the streaming-only text and 2 draws the
     * open-link button; any other ordinal opens and closes an empty group.
     */
    public static final void ReplaySourceNote(Context context, MediaSourceKind sourceKind, String url, P.p_2 composer, int changed) {
        composer.S(-62516476);
        int ordinal = sourceKind.ordinal();
        if (ordinal == 1) {
            composer.Q(-1164397437);
            D1_2.b("YouTube replays are streaming-only and are not available for LMS offline download.", null, ChapterColors.textSecondary,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
            composer.p(false);
        } else if (ordinal == 2) {
            composer.Q(-1736405818);
            // The open-link button is shown only when isValidUrl accepts url. Otherwise this
            // branch draws nothing.
            if (app.offline.UrlUtils.isValidUrl(url)) {
                L.Z0_2.g(new OpenLinkAction(1, context, url), androidx.compose.foundation.layout.d_2.a, false, null, null,
                        null, null, ComposableSingletons.openLinkButtonContent, composer, 805306416, 508);
            }
            composer.p(false);
        } else {
            composer.Q(-1164383047);
            composer.p(false);
        }
        P.o0_2 scope = composer.r();
        if (scope != null) {
            // The recompose lambda receives all three inputs, so a change in context, kind or URL
            // gives a different lambda.
            scope.d = new ParameterizedComposableLambda(context, sourceKind, url, changed);
        }
    }
}
