/*
 * Immutable value holding an id, email, display name and admin flag.
 */
package com.mitarel.lms.nativeapp

data class NativeUser(
    val id: String,
    val email: String,
    val displayName: String,
    val isAdmin: Boolean
)
