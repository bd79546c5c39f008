/*
 * Immutable discussion thread entry with pin state and timestamps. The integer `replies` is kept
 * separately from `replyItems`, which holds the reply objects themselves.
 */
package com.mitarel.lms.nativeapp

data class DiscussionPost(
    val id: String,
    val author: String,
    val role: String,
    val title: String,
    val body: String,
    val replies: Int,
    val isPinned: Boolean,
    val pinnedAt: String,
    val createdAt: String,
    val replyItems: List<DiscussionReply>
)
