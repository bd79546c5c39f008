/*
 * Holds the session that login or refresh returns and that NativeSessionStore saves.
 */
package com.mitarel.lms.nativeapp

data class NativeSession(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: Long,
    val userEmail: String,
)
