/*
 * Immutable aggregate of overall correctness, lesson completion, nullable progress and per-quiz
 * feedback list.
 */
package com.mitarel.lms.nativeapp

data class QuizSubmitResult(
    val allCorrect: Boolean,
    val completedLesson: Boolean,
    val progress: Int?,
    val feedback: List<QuizFeedback>
)
