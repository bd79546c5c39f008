/*
 * Reads the device boot count, the wall-clock milliseconds and the realtime elapsed since boot
 * into one ClockSnapshot.
 */
package clock

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import app.offline.ClockSnapshot

/** Wall time, elapsed realtime and boot count read together. */
fun readClockSnapshot(context: Context): ClockSnapshot {
    // Settings.Global.BOOT_COUNT exists from API 24 (N); below that, and when the setting is
    // absent, the count is 0.
    val bootCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT, 0)
    } else {
        0
    }
    return ClockSnapshot(bootCount, System.currentTimeMillis(), SystemClock.elapsedRealtime())
}
