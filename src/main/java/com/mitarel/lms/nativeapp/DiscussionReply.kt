/*
 * Recursive reply tree: each reply can hold nested child replies, which default to empty.
 */
package com.mitarel.lms.nativeapp

data class DiscussionReply(
    val id: String,
    val parentReplyId: String,
    val author: String,
    val role: String,
    val body: String,
    val createdAt: String,
    val replies: List<DiscussionReply> = emptyList()
)
