/*
 * Immutable pairing of a quiz id with the selected option string.
 */
package com.mitarel.lms.nativeapp

data class SubmittedAnswer(
    val quizId: String,
    val selectedOption: String
)
