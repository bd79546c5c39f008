/*
 * Immutable value grouping four boolean flags, one per named portal feature.
 */
package com.mitarel.lms.nativeapp

data class PortalFeatures(
    val assignments: Boolean,
    val discussion: Boolean,
    val members: Boolean,
    val liveSessions: Boolean
)
