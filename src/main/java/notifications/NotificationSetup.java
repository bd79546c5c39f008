package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

/**
 * The two channels LmsFirebaseMessagingService posts to: course updates (messages of kind
 * "notification") and messages (every other kind). Both are high importance with the default
 * notification sound and VIBRATION_PATTERN; Android fixes those once a channel exists, so prepare
 * leaves existing channels alone.
 */
public final class NotificationSetup {
    public static final String COURSE_UPDATES_CHANNEL_ID = "campus_lms_course_updates_v1";
    public static final String MESSAGES_CHANNEL_ID = "campus_lms_messages_v1";
    public static final long[] VIBRATION_PATTERN = new long[] { 200, 80, 200 };

    private NotificationSetup() {
    }

    /** Creates the channels if missing; nothing to do before API 26, which has no channels. */
    public static void prepare(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        createChannel(manager, COURSE_UPDATES_CHANNEL_ID, "Course updates");
        createChannel(manager, MESSAGES_CHANNEL_ID, "Messages");
    }

    private static void createChannel(NotificationManager manager, String id, String name) {
        if (manager.getNotificationChannel(id) != null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        channel.setVibrationPattern(VIBRATION_PATTERN);
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
        manager.createNotificationChannel(channel);
    }
}
