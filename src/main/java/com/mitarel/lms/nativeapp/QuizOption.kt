/*
 * Immutable key and text pair describing one selectable option.
 */
package com.mitarel.lms.nativeapp

data class QuizOption(
    val key: String,
    val text: String
)
