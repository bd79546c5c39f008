/*
 * Immutable value holding a course's identifiers, display text, integer progress and portal
 * feature settings.
 */
package com.mitarel.lms.nativeapp

data class CourseSummary(
    val id: String,
    val slug: String,
    val title: String,
    val academy: String,
    val subtitle: String,
    val progress: Int,
    val portalFeatures: PortalFeatures
)
