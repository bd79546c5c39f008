/*
 * Bundles one course's header fields, an Int progress and its PortalFeatures with lists of units,
 * assignments, discussions, members and live sessions.
 */
package com.mitarel.lms.nativeapp

data class CourseDetail(
    val id: String,
    val slug: String,
    val title: String,
    val subtitle: String,
    val academy: String,
    val instructor: String,
    val term: String,
    val progress: Int,
    val portalFeatures: PortalFeatures,
    val units: List<UnitItem>,
    val assignments: List<AssignmentItem>,
    val discussions: List<DiscussionPost>,
    val members: List<MemberItem>,
    val liveSessions: List<LiveSessionItem>,
)
