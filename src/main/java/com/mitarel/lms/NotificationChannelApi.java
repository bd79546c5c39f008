/*
 * Creates a NotificationChannel through methods marked for API 26 and later, so callers must check
 * the platform version before using them.
 */
package com.mitarel.lms;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/** API-level abstraction for NotificationChannel (API 26+). */
public final class NotificationChannelApi {
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(
        @NonNull String id,
        @NonNull CharSequence name,
        int importance
    ) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * Has no effect, so calling it before createChannel changes nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void warmUp() {
        // No-op.
    }
}
