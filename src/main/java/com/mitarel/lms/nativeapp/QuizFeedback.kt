/*
 * Immutable record pairing one quiz's selected option with correctness, correct option, answer and
 * explanation.
 */
package com.mitarel.lms.nativeapp

data class QuizFeedback(
    val quizId: String,
    val selectedOption: String,
    val isCorrect: Boolean,
    val correctOption: String,
    val correctAnswer: String,
    val explanation: String
)
