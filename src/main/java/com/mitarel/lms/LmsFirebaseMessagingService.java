/*
 * Handles push messages and token refreshes for the signed-in user. onMessageReceived builds or
 * reuses the message's string data map and restores the stored session. It drops the message when
 * delivery is blocked, no session exists, or recipientUserId does not match the session user.
 * Otherwise it posts a notification when permitted and emits the message kind on an event bus.
 * Under a generation counter kept in preferences, it then stores a pending popup hint, records a
 * diagnostic and emits the hint. onNewToken persists a non-blank refreshed token and publishes its
 * trimmed form.
 */
package com.mitarel.lms;

import resultutil.ResultUtils;

import result.FailureResult;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import compat.AudioAttributesHelper;
import compat.BigTextStyleHolder;
import compat.NotificationBuilder;

import permissions.PermissionHelper;

import com.mitarel.lms.nativeapp.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.u_2;

import maps.IndexedMap;
import maps.SimpleIndexedMap;

import text.StringUtils;

import notifications.NotificationSetup;

import app.session.CampaignHelper;
import app.session.CampaignHints;
import app.session.CampaignKind;
import app.session.CheckState;
import app.session.EventBus;
import app.session.EventStreams;
import app.session.NativeSession;
import app.session.NotificationPopupHint;
import app.session.ReplyEventStreams;
import app.session.SessionStore;

import events.PopupResponse;

public final class LmsFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "CampusLmsMessaging";

    @Override
    public void onMessageReceived(u_2 message) {
        // Stays null unless a hint is created below; only then is it emitted at the end.
        NotificationPopupHint notificationPopupHint = null;
        NativeSession session;
        // The data map is built lazily from the bundle and cached on the message, so later reads
        // reuse it.
        if (message.m == null) {
            IndexedMap dataMap = new IndexedMap(0);
            BaseBundle bundle = message.l;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Only string values are kept, and transport keys (google. and gcm. prefixes,
                    // from, message_type, collapse_key) are excluded; for example, a bundle
                    // holding title and gcm.x yields only title.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, stringValue);
                    }
                }
            }
            message.m = (Y4.w_2) (Object) dataMap;
        }
        SimpleIndexedMap data = (SimpleIndexedMap) (Object) message.m;
        SessionStore sessionStore = new SessionStore(this, 0);
        // When delivery is blocked, restoring is skipped, so the message is dropped at the null
        // check below with nothing shown, emitted or stored.
        if (((SharedPreferences) sessionStore.prefs).getBoolean("notificationDeliveryBlocked", false)) {
            session = null;
        } else {
            try {
                session = sessionStore.restoreSession();
            } catch (Exception e) {
                // Any restore failure is treated the same as having no session.
                session = null;
            }
        }
        if (session == null) {
            return;
        }
        String recipientUserId = (String) data.get("recipientUserId");
        String sessionUserId = session.userId;
        // A missing recipientUserId becomes an empty string, which is blank and so rejected; for
        // example, a recipient of " u42 " matches session user "u42" after trimming.
        String recipient = recipientUserId != null ? StringUtils.trim(recipientUserId).toString() : "";
        String currentUser = StringUtils.trim(sessionUserId).toString();
        // Only messages addressed to the signed-in user are handled
        if (StringUtils.isBlank(recipient) || StringUtils.isBlank(currentUser) || !recipient.equals(currentUser)) {
            return;
        }
        String title = (String) data.get("title");
        String body = (String) data.get("body");
        String targetUrl = (String) data.get("targetUrl");
        String messageId = (String) data.get("messageId");
        String kind = (String) data.get("kind");
        // NotificationSetup.prepare runs even when the permission check below prevents posting.
        NotificationSetup.prepare(this);
        // Before API 33 no runtime permission is needed; from 33 on, the notification is posted
        // only if POST_NOTIFICATIONS is granted, while the event and pending-hint steps after this
        // block run either way.
        if (Build.VERSION.SDK_INT < 33 || PermissionHelper.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
            // The id keys both the notification and the pending intent's request code, so a
            // repeated messageId replaces its earlier notification; for example, messageId "abc"
            // has hashCode 96354 and gives id 96354, while a missing id falls back to the current
            // time modulo Integer.MAX_VALUE.
            int notificationId = (messageId == null || messageId.isEmpty()) ? (int) (System.currentTimeMillis() % 2147483647L) : Math.abs(messageId.hashCode());
            Intent intent = new Intent(this, MainActivity.class).setAction("android.intent.action.VIEW");
            // Only relative paths or https links on the app's own host are opened
            Uri targetUri = Uri.parse("https://lms.campus.example/");
            // For example, "/courses/5" is appended to the app's https host, while "//other/x" and
            // http links take the else branch and fall back to the site root because they fail the
            // scheme or host test.
            if (targetUrl != null && !targetUrl.trim().isEmpty()) {
                String trim = targetUrl.trim();
                if (trim.startsWith("/") && !trim.startsWith("//")) {
                    targetUri = Uri.parse("https://lms.campus.example" + trim);
                } else {
                    targetUri = Uri.parse(trim);
                    if (!"https".equals(targetUri.getScheme()) || !"lms.campus.example".equals(targetUri.getHost())) {
                        targetUri = Uri.parse("https://lms.campus.example/");
                    }
                }
            }
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP, FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent activity = PendingIntent.getActivity(this, notificationId, intent.setData(targetUri).addFlags(603979776), 201326592);
            // A kind of exactly "notification" selects the course-updates channel; any other
            // value, including null, selects the messages channel.
            String channelId = "notification".equals(kind) ? "campus_lms_course_updates_v1" : "campus_lms_messages_v1";
            NotificationBuilder builder = new NotificationBuilder(this, channelId);
            Notification notification = builder.notification;
            // small notification icon
            notification.icon = 2131099758;
            // A null or blank title falls back to a fixed default; otherwise the trimmed title is
            // used.
            if (title == null || title.trim().isEmpty()) {
                title = "Campus LMS";
            } else {
                title = title.trim();
            }
            builder.contentTitle = NotificationBuilder.limitText(title);
            // A null body shows as empty text in both the collapsed content and the expanded
            // big-text style.
            builder.contentText = NotificationBuilder.limitText(body != null ? body.trim() : "");
            BigTextStyleHolder bigTextStyle = new BigTextStyleHolder();
            bigTextStyle.bigText = NotificationBuilder.limitText(body != null ? body.trim() : "");
            builder.setStyle(bigTextStyle);
            builder.contentIntent = activity;
            builder.setFlag(16, true);
            builder.priority = 1;
            // Vibration and sound are written straight onto the builder's notification object, so
            // they must be set before build() below.
            notification.vibrate = NotificationSetup.VIBRATION_PATTERN;
            Uri defaultSound = RingtoneManager.getDefaultUri(2);
            Notification soundNotification = builder.notification;
            soundNotification.sound = defaultSound;
            soundNotification.audioStreamType = -1;
            soundNotification.audioAttributes = AudioAttributesHelper.build(AudioAttributesHelper.setUsage(AudioAttributesHelper.setContentType(AudioAttributesHelper.createBuilder(), 4), 5));
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            if (notificationManager != null) {
                notificationManager.notify(notificationId, builder.build());
            }
        }
        // The kind is read again here so the event fires even when the notification block was
        // skipped; a missing kind is mapped from the empty string.
        String eventKind = (String) data.get("kind");
        PopupResponse eventBus = EventBus.events;
        eventBus.emit(CampaignHelper.notificationTypeOf(eventKind != null ? eventKind : ""));
        SessionStore pendingStore = new SessionStore(this);
        String accountId = session.userId;
        String pendingMessageId = (String) data.get("messageId");
        String eventType = (String) data.get("eventType");
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (pendingStore) {
            SharedPreferences sharedPreferences = (SharedPreferences) pendingStore.prefs;
            // The generation starts from 0 when absent and is incremented by one for each hint,
            // wrapping to 1 after Long.MAX_VALUE; for example, a stored 41 passes 42 to
            // createHint.
            long lastGeneration = sharedPreferences.getLong("pending_generation", 0L);
            NotificationPopupHint createHint = CampaignHints.createHint(accountId, pendingMessageId, eventType, lastGeneration != Long.MAX_VALUE ? 1L + lastGeneration : 1L, currentTimeMillis);
            // A null hint means the payload was not accepted, so it is recorded as FCM_REJECTED
            // and nothing is stored or emitted.
            if (createHint == null) {
                SessionStore.recordDiagnostics(pendingStore, CampaignKind.POPUP, CheckState.FCM_REJECTED, null, 0, 0, 0, 0, 0, currentTimeMillis, 252);
            } else {
                Object commitResult;
                try {
                    // All five pending fields are written through one editor and committed
                    // synchronously, so they are saved together with the new generation.
                    commitResult = Boolean.valueOf(((SharedPreferences) pendingStore.prefs).edit().putLong("pending_generation", createHint.generation).putString("pending_account", createHint.accountId).putString("pending_message", createHint.messageId).putString("pending_event", createHint.eventType).putLong("pending_created_at", createHint.createdAtMillis).commit());
                } catch (Throwable error) {
                    // A thrown error is captured as a failure result instead of propagating.
                    commitResult = ResultUtils.createFailure(error);
                }
                // A failure result counts as not committed and is recorded as FETCH_FAILED, while
                // a successful commit records FCM_ACCEPTED; the hint is emitted in both cases.
                boolean committed = ((Boolean) ((commitResult instanceof FailureResult) ? Boolean.FALSE : commitResult)).booleanValue();
                SessionStore.recordDiagnostics(pendingStore, CampaignKind.POPUP, committed ? CheckState.FCM_ACCEPTED : CheckState.FETCH_FAILED, null, 0, 0, 0, 0, 0, currentTimeMillis, 252);
                notificationPopupHint = createHint;
            }
        }
        if (notificationPopupHint != null) {
            EventStreams.events.emit(notificationPopupHint);
        }
    }

    @Override
    public void onNewToken(String token) {
        // Null or blank tokens are ignored entirely.
        if (token != null && !token.trim().isEmpty()) {
            try {
                // The raw token is stored first, and only the trimmed form is emitted to
                // listeners.
                new SessionStore(this, 0).storePendingNotificationToken(token);
                PopupResponse tokenEvents = ReplyEventStreams.events;
                String trimmedToken = StringUtils.trim(token).toString();
                if (StringUtils.isBlank(trimmedToken)) {
                    trimmedToken = null;
                }
                if (trimmedToken != null) {
                    tokenEvents.emit(trimmedToken);
                }
            } catch (RuntimeException e) {
                // A RuntimeException from storing or emitting is logged rather than rethrown, so
                // it does not escape the token callback.
                Log.w(TAG, "Could not persist refreshed FCM token.", e);
            }
        }
    }
}
