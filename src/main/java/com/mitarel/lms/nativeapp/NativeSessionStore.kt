/*
 * Persists one NativeSession in a private SharedPreferences file under four keys. save writes all
 * four keys in one batch, load rebuilds the session only when both tokens are present, and clear
 * wipes the whole file.
 */
package com.mitarel.lms.nativeapp

import android.content.Context
import android.content.SharedPreferences

class NativeSessionStore(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("mitarel_lms_native_session", Context.MODE_PRIVATE)

    fun load(): NativeSession? {
        val accessToken = preferences.getString(KEY_ACCESS_TOKEN, "").orEmpty()
        val refreshToken = preferences.getString(KEY_REFRESH_TOKEN, "").orEmpty()
        // A blank or missing token in either slot reads as signed out; expiry and email are not
        // checked and fall back to 0 and empty.
        if (accessToken.isBlank() || refreshToken.isBlank()) return null
        return NativeSession(
            accessToken = accessToken,
            refreshToken = refreshToken,
            expiresAt = preferences.getLong(KEY_EXPIRES_AT, 0L),
            userEmail = preferences.getString(KEY_USER_EMAIL, "").orEmpty(),
        )
    }

    fun save(session: NativeSession) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load right after sees the new values.
        preferences.edit()
            .putString(KEY_ACCESS_TOKEN, session.accessToken)
            .putString(KEY_REFRESH_TOKEN, session.refreshToken)
            .putLong(KEY_EXPIRES_AT, session.expiresAt)
            .putString(KEY_USER_EMAIL, session.userEmail)
            .apply()
    }

    fun clear() {
        // Removes every key in this preferences file, not only the four session keys.
        preferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_ACCESS_TOKEN = "accessToken"
        const val KEY_EXPIRES_AT = "expiresAt"
        const val KEY_REFRESH_TOKEN = "refreshToken"
        const val KEY_USER_EMAIL = "userEmail"
    }
}
