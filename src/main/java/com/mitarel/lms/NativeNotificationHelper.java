/*
 * Posts high-priority tray notifications that open the main activity at a web address.
 * showNotification first makes sure the alert channel exists on API 26 and later. On API 33 and
 * later it stops without posting if notification permission is missing. Otherwise it wraps a view
 * intent carrying the normalized address in an immutable pending intent and posts under an id
 * derived from the tag. Posting again with the same tag reuses that id, so the new notification
 * replaces the old one.
 */
package com.mitarel.lms;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.mitarel.lms.nativeapp.MainActivity;

/** Builds tray notifications for the installed Android app. */
public final class NativeNotificationHelper {
    /**
     * Once a channel exists, its sound, vibration and importance stay fixed, because creation
     * below is skipped for an existing id.
     */
    public static final String CHANNEL_ID = "academy_lms_alerts_v1";
    private static final String DEFAULT_URL = "https://lms.academy.example/courses/ai-mastery/overview";
    /**
     * The first value is the delay before vibrating, and the rest alternate on and off durations
     * in milliseconds.
     */
    private static final long[] VIBRATION_PATTERN = new long[] { 200, 80, 200 };

    private NativeNotificationHelper() {}

    public static void createNotificationChannel(@NonNull Context context) {
        // Below API 26 there are no channels, so the priority, vibration and sound set on the
        // builder are used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) return;
        // Returns early when the channel already exists, so the settings below apply only on the
        // first creation.
        if (manager.getNotificationChannel(CHANNEL_ID) != null) return;

        NotificationChannelApi.warmUp();
        NotificationChannel channel = NotificationChannelApi.createChannel(
            CHANNEL_ID,
            context.getString(R.string.native_notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        );
        channel.enableVibration(true);
        channel.setVibrationPattern(VIBRATION_PATTERN);
        channel.setSound(
            soundUri(context),
            new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        );
        manager.createNotificationChannel(channel);
    }

    public static void showNotification(
        @NonNull Context context,
        @Nullable String title,
        @Nullable String body,
        @Nullable String url,
        @Nullable String tag
    ) {
        // Runs before every post, so the channel exists before notify is called.
        createNotificationChannel(context);

        // Returns silently without requesting the permission, so nothing is shown.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return;
        }

        Intent openIntent = new Intent(context, MainActivity.class);
        openIntent.setAction(Intent.ACTION_VIEW);
        openIntent.setData(normalizeUrl(url));
        // If the activity is already running, the activities above it are cleared and the existing
        // instance receives this intent.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_IMMUTABLE satisfies the mutability flag required from API 31, and
        // FLAG_UPDATE_CURRENT refreshes a matching pending intent's extras.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(
            context,
            notificationId(tag),
            openIntent,
            flags
        );

        // On API 26 and later, the channel's sound, vibration and importance override these
        // builder values.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(cleanTitle(title))
            .setContentText(cleanBody(body))
            .setStyle(new NotificationCompat.BigTextStyle().bigText(cleanBody(body)))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVibrate(VIBRATION_PATTERN)
            .setSound(soundUri(context));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Recomputes the same id used as the pending intent's request code, so a repeated tag
            // replaces the earlier notification.
            manager.notify(notificationId(tag), builder.build());
        }
    }

    private static Uri soundUri(@NonNull Context context) {
        return Uri.parse(
            "android.resource://" + context.getPackageName() + "/" + R.raw.mitarel_lms_chime
        );
    }

    /**
     * Blank or null input gives the default. "/courses/x" is joined to the site's https origin.
     * "//other/x" skips that branch and then fails the check, since it has no scheme. An http
     * address, or one on another host, also falls back to the default.
     */
    private static Uri normalizeUrl(@Nullable String url) {
        if (url == null || url.trim().isEmpty()) {
            return Uri.parse(DEFAULT_URL);
        }
        String raw = url.trim();
        if (raw.startsWith("/") && !raw.startsWith("//")) {
            return Uri.parse("https://lms.academy.example" + raw);
        }
        Uri parsed = Uri.parse(raw);
        if ("https".equals(parsed.getScheme()) && "lms.academy.example".equals(parsed.getHost())) {
            return parsed;
        }
        return Uri.parse(DEFAULT_URL);
    }

    private static String cleanTitle(@Nullable String title) {
        // A null or whitespace-only title becomes the fixed app name.
        if (title == null || title.trim().isEmpty()) return "Academy LMS";
        return title.trim();
    }

    private static String cleanBody(@Nullable String body) {
        // A null body becomes empty, and a whitespace-only body trims to empty.
        if (body == null) return "";
        return body.trim();
    }

    /**
     * Without a tag, the current time modulo Integer.MAX_VALUE gives a non-negative id that
     * changes each millisecond, so such notifications stack. With a tag, the absolute hash makes
     * equal tags map to one id.
     */
    private static int notificationId(@Nullable String tag) {
        if (tag == null || tag.isEmpty()) {
            return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        }
        return Math.abs(tag.hashCode());
    }
}
