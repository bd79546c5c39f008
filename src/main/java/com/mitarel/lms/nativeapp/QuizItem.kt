/*
 * Immutable question with its option list, selected option and correctness flag.
 */
package com.mitarel.lms.nativeapp

data class QuizItem(
    val id: String,
    val question: String,
    val options: List<QuizOption>,
    val selectedOption: String,
    val isCorrect: Boolean
)
