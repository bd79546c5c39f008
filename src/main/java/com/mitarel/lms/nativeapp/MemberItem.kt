package com.mitarel.lms.nativeapp

/**
 * Holds one course member from the members array; progress defaults to 0.
 */
data class MemberItem(
    val id: String,
    val name: String,
    val role: String,
    val location: String,
    val progress: Int,
)
