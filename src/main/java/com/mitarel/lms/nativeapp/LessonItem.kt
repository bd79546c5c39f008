/*
 * Immutable lesson entry with video, completion and release-lock fields plus attached quizzes. Its
 * dates, status and type are kept as plain strings.
 */
package com.mitarel.lms.nativeapp

data class LessonItem(
    val id: String,
    val title: String,
    val duration: String,
    val resourceType: String,
    val status: String,
    val videoUrl: String,
    val isComplete: Boolean,
    val releaseDate: String,
    val releaseLabel: String,
    val lockedReason: String,
    val quizzes: List<QuizItem>
)
