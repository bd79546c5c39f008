package app.bookdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebSettings;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.core.DispatchFunction;
import app.offline.UrlUtils;
import app.session.ActionItem;
import app.session.OfflineSyncManager;
import app.session.ChangePasswordJob;
import app.session.CourseDetail;
import app.session.LmsCourseRepository;
import app.session.DownloadLessonJob;
import app.session.DiscussionPost;
import app.session.LearningViewModel;
import app.session.LessonDownloadResource;
import app.session.LessonItem;
import app.session.LmsAppState;
import app.session.NativeSession;
import app.session.NativeUiPrefs;
import app.session.NativeUser;
import app.session.DiscussionReply;
import app.ui.MultiLambda;
import app.work.PermissionRequester;

/**
 * Zero-argument callbacks; {@code index} selects which one runs on the captured values.
 */
public final class ActionLambda extends m5.k_2 implements l5.a_2 {
    /**
     * Each case casts first to fourth to its own types, so a value list that does not match its
     * index fails with ClassCastException only when a() runs.
     */
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionLambda(Object first, Object second, Object third, Object fourth, int index) {
        super(0);
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object a() {
        // Any Throwable, checked ones included, leaves a() as it was thrown, not wrapped, by way
        // of rethrow.
        try {
            String safeUrl = null;
            int i = 0;
            X4.o_2 unit = X4.o_2.a;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            Object fourth = this.fourth;
            switch (index) {
                // Kinds 0 and 1 are library lambdas R8 merged here (a text field's keyboard action; the YouTube
                // player view's initialize); nothing in the app builds them.
                /*
                case 0:
                    {
                        // Focus is requested only when the field does not already have it.
                        if (!((FieldState) first).hasFocus()) {
                            g0.h_2 request = g0.h_2.q;
                            ((g0.n_2) second).a(request);
                        }
                        int action = ((O0.l_2) third).d;
                        // For every action code except 7 and 8, any pending job from fourth is
                        // completed with unit. Codes 7 and 8 leave it waiting.
                        if (action != 7 && action != 8) {
                            y5.B_2 pending = ((D.f_2) fourth).i();
                            if (pending != null) {
                                ((y5.I) pending).q(unit);
                            }
                        }
                        // TRUE is returned on every path through this case.
                        return Boolean.TRUE;
                    }
                case 1:
                    {
                        V4.g_2 player = ((V4.d_2) first).getWebViewYouTubePlayer$core_release();
                        S4.a_2 listener = (S4.a_2) fourth;
                        A0.h0_2 callback = new A0.h0_2(21, listener);
                        player.getClass();
                        // The callback is attached before the page loads.
                        player.o = callback;
                        T4.a_2 options = (T4.a_2) second;
                        // A null options argument falls back to the shared default options.
                        if (options == null) {
                            options = T4.a_2.b;
                        }
                        WebSettings settings = player.getSettings();
                        settings.setJavaScriptEnabled(true);
                        // Playback may start from script without a user tap.
                        settings.setMediaPlaybackRequiresUserGesture(false);
                        // -1 is the WebSettings default cache mode.
                        settings.setCacheMode(-1);
                        // The bundled page reaches these two objects under these exact names, so
                        // renaming either string breaks the link between page and player.
                        player.addJavascriptInterface(player.q, "YouTubePlayerBridge");
                        player.addJavascriptInterface(player.m, "YouTubePlayerCallbacks");
                        InputStream stream = player.getResources().openRawResource(2131558400);
                        m5.j_2.d(stream, "resources.openRawResourc\u2026R.raw.ayp_youtube_player)");
                        String html;
                        // Any failure while reading becomes "Can't parse HTML file.". On the error
                        // path the stream is closed with the error passed along, and on success it
                        // is closed directly.
                        try {
                            try {
                                InputStreamReader reader = new InputStreamReader(stream, "utf-8");
                                html = Y4.m_2.G0(M5.d_2.O(new BufferedReader(reader)), "\n", null, null, null, 62);
                            } catch (Exception e) {
                                throw new RuntimeException("Can't parse HTML file.");
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                s4.b_2.z(stream, error);
                            }
                        }
                        stream.close();
                        // Fill the bundled player page with the video id and the player vars.
                        String videoId = (String) third;
                        // A null id becomes the bare word undefined. Otherwise it is quoted, so
                        // "abc" becomes 'abc' in the page script.
                        String page = u5.n_2.t0(u5.n_2.t0(html, "<<injectedVideoId>>",
                                videoId != null ? "'" + videoId + "'" : "undefined"), "<<injectedPlayerVars>>", options.toString());
                        String origin = options.a.getString("origin");
                        m5.j_2.d(origin, "playerOptions.getString(Builder.ORIGIN)");
                        // The origin from the options is the page's base URL.
                        player.loadDataWithBaseURL(origin, page, "text/html", "utf-8", null);
                        player.setWebChromeClient(new V4.f_2(player));
                        return unit;
                    }
                */
                case 2:
                    ((Y0.p_2) first).g((l5.a_2) second, (Y0.o_2) third, (U0.k_2) fourth);
                    return unit;
                case 3:
                    {
                        o.F_2 animation = (o.F_2) second;
                        Number current = animation.l;
                        Number initial = (Number) first;
                        boolean equals = initial.equals(current);
                        Number target = (Number) third;
                        // It restarts only when the initial or target value differs from the
                        // stored pair. The same pair leaves an animation that is already running
                        // untouched.
                        if (!equals || !target.equals(animation.m)) {
                            animation.l = initial;
                            animation.m = target;
                            o.E_2 spec = (o.E_2) fourth;
                            o.j0_2 converter = animation.n;
                            // The new animation goes from initial to target with the given spec
                            // and the existing converter.
                            animation.p = new o.Z_2(spec, converter, initial, target, null);
                            o.I state = animation.t;
                            Boolean running = Boolean.TRUE;
                            state.b.setValue(running);
                            animation.q = false;
                            animation.r = true;
                        }
                        return unit;
                    }
                case 4:
                    {
                        String currentPassword = (String) ((P.Z_2) second).getValue();
                        String newPassword = (String) ((P.Z_2) third).getValue();
                        String confirmation = (String) ((P.Z_2) fourth).getValue();
                        LearningViewModel viewModel = (LearningViewModel) first;
                        viewModel.getClass();
                        m5.j_2.e(currentPassword, "currentPassword");
                        m5.j_2.e(newPassword, "newPassword");
                        m5.j_2.e(confirmation, "confirmation");
                        OfflineSyncManager actions = viewModel.authActions;
                        actions.getClass();
                        int length = currentPassword.length();
                        String error;
                        // Checks run in a fixed order and the first failure wins: current length,
                        // current characters, new length, new characters, then new differs from
                        // current, then confirmation matches. Lengths must be 8 to 72, so 72
                        // characters pass and 73 fail.
                        if (8 <= length && length < 73) {
                            int position = 0;
                            scan: while (true) {
                                int currentLength = currentPassword.length();
                                error = "Password cannot contain spaces.";
                                if (position >= currentLength) {
                                    int newLength = newPassword.length();
                                    if (8 <= newLength && newLength < 73) {
                                        // i starts at 0 here. A new-password character accepted by
                                        // r0.d_2.Z exits scan with the spaces message already set.
                                        for (; i < newPassword.length(); i++) {
                                            if (r0.d_2.Z(newPassword.charAt(i))) {
                                                break scan;
                                            }
                                        }
                                        if (currentPassword.equals(newPassword)) {
                                            error = "New password must be different from the temporary password.";
                                            break;
                                        }
                                        if (!newPassword.equals(confirmation)) {
                                            error = "Passwords do not match.";
                                            break;
                                        }
                                        error = null;
                                        break;
                                    }
                                    error = "New password must be 8 to 72 characters.";
                                    break;
                                }
                                // A current-password character accepted by r0.d_2.Z ends the loop
                                // with the spaces message.
                                if (r0.d_2.Z(currentPassword.charAt(position))) {
                                    break;
                                }
                                position++;
                            }
                        } else {
                            error = "Enter the current temporary password.";
                        }
                        LearningViewModel owner = actions.getSession();
                        y5.U_2 state = owner.uiState;
                        if (error != null) {
                            Object current;
                            // This repeats until i accepts a copy built from the value just read,
                            // so an update made in between is not overwritten. The copy carries
                            // the error text.
                            while (!state.i(current = state.getValue(),
                                    LmsAppState.copy((LmsAppState) current, false, false, false, false, null, null, null, null, null,
                                    null, null, null, false, null, null, null, null, null, null, null, 0L, null, null,
                                    null, false, null, null, null, null, false, null, null, null, null, false, null,
                                    false, null, null, null, null, null, false, null, null, false, false, null, null,
                                    null, null, null, null, null, null, null, false, null, error, "", -1, 67108863))) {}
                        } else {
                            LmsAppState current = (LmsAppState) state.getValue();
                            NativeSession session = current.session;
                            // Valid input starts the change only when the session or the user
                            // still requires a password change. Otherwise nothing happens and no
                            // error is shown.
                            if (session == null || !session.mustChangePassword) {
                                NativeUser user = current.user;
                                if (user == null || !user.mustChangePassword) {
                                    return unit;
                                }
                            }
                            owner.launchScoped(new ChangePasswordJob(owner, currentPassword, newPassword));
                        }
                        return unit;
                    }
                case 5:
                    {
                        LessonDownloadResource resource = (LessonDownloadResource) third;
                        Context context = (Context) fourth;
                        // The callback is built before the checks below, so it exists even when
                        // nothing launches.
                        MultiLambda callback = new MultiLambda(context, 14, resource);
                        LearningViewModel viewModel = (LearningViewModel) first;
                        viewModel.getClass();
                        LessonItem lesson = (LessonItem) second;
                        m5.j_2.e(lesson, "lesson");
                        LmsCourseRepository actions = viewModel.courseRepository;
                        actions.getClass();
                        LearningViewModel owner = actions.viewModel;
                        y5.U_2 state = owner.uiState;
                        NativeSession session = ((LmsAppState) state.getValue()).session;
                        // Without a session, course access or course id, the tap does nothing and
                        // shows no error.
                        if (session != null) {
                            CourseDetail access = ((LmsAppState) state.getValue()).course;
                            if (access != null) {
                                String courseId = access.slug;
                                if (courseId != null) {
                                    Object pattern = UrlUtils.driveIdPattern;
                                    // Only a URL accepted by normalizeHttpsUrl is downloaded. Null
                                    // leaves the lesson alone and puts an error in the state.
                                    String url = UrlUtils.normalizeHttpsUrl(resource.url);
                                    if (url == null) {
                                        Object current;
                                        // This uses the same retry-until-accepted update as the
                                        // password error.
                                        while (!state.i(current = state.getValue(),
                                                LmsAppState.copy((LmsAppState) current, false, false, false, false, null, null, null, null,
                                                null, null, null, null, false, null, null, null, null, null, null, null,
                                                0L, null, null, null, false, null, null, null, null, false, null, null,
                                                null, null, false, null, false, null, null, null, null, null, false,
                                                null, null, false, false, null, null, null, null, null, null, null,
                                                null, null, false, null,
                                                "The download link is not a safe public HTTPS URL.", null, -1,
                                                201326591))) {}
                                    } else {
                                        owner.launchScoped(new DownloadLessonJob(owner, session, courseId, lesson, callback, url));
                                    }
                                }
                            }
                        }
                        return unit;
                    }
                case 6:
                    {
                        String sectionId = ((DiscussionPost) second).id;
                        String entryId = ((DiscussionReply) third).id;
                        String value = (String) fourth;
                        ((LearningViewModel) first).postReply(sectionId, entryId, value);
                        return unit;
                    }
                case 7:
                    {
                        ActionItem item = (ActionItem) first;
                        String type = item.type;
                        int hashCode = type.hashCode();
                        String target = item.target;
                        // Each hash check is paired with an equals check, so only the exact types
                        // course, book and https act. Any other type does nothing.
                        if (hashCode != -1354571749) {
                            if (hashCode != 3029737) {
                                if (hashCode == 99617003 && type.equals("https")) {
                                    String url = item.url;
                                    if (u5.n_2.v0(url, "https://", false)) {
                                        safeUrl = url;
                                    }
                                    if (safeUrl != null) {
                                        ((DispatchFunction) fourth).invoke(safeUrl);
                                    }
                                }
                            } else if (type.equals("book")) {
                                ((DispatchFunction) third).invoke(target);
                            }
                        } else if (type.equals("course")) {
                            ((DispatchFunction) second).invoke(target);
                        }
                        return unit;
                    }
                case 8:
                    {
                        // Below API 33 there is no runtime notification permission, so it counts
                        // as granted. Otherwise it is true only when the check returns 0, which
                        // means granted, and false in every other case.
                        Boolean granted = Build.VERSION.SDK_INT < 33
                                || c1.c_2.a((Context) first, "android.permission.POST_NOTIFICATIONS") == 0 ? true : i != 0;
                        P.Z_2 permissionState = (P.Z_2) fourth;
                        permissionState.setValue(granted);
                        // Only when permission is held are the stored notification state cleared
                        // and the FCM token refreshed.
                        if ((Boolean) permissionState.getValue()) {
                            ((NativeUiPrefs) second).clearNotificationState();
                            ((LearningViewModel) third).refreshFcmToken();
                        }
                        return unit;
                    }
                default:
                    // With permission held, the system notification settings page for this package
                    // opens. Without it, the request is recorded first and then the permission is
                    // asked for.
                    if ((Boolean) ((P.Z_2) fourth).getValue()) {
                        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        Context context = (Context) first;
                        context.startActivity(intent.putExtra("android.provider.extra.APP_PACKAGE",
                                context.getPackageName()));
                    } else {
                        ((NativeUiPrefs) second).markNotificationPermissionRequested();
                        ((PermissionRequester) third).requestPermission("android.permission.POST_NOTIFICATIONS");
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as an unchecked type, so a checked Throwable can be thrown without being
     * declared or wrapped. The method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
