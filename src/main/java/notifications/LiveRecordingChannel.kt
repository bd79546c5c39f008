package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Channel of the live recording download notification (low importance, no sound). */
@RequiresApi(Build.VERSION_CODES.O)
fun liveRecordingChannel(): NotificationChannel =
    NotificationChannel("mitarel_lms_live_recordings", "Live recording downloads", NotificationManager.IMPORTANCE_LOW)
