/*
 * Fixed set of five tab constants; declaration order sets each ordinal.
 */
package com.mitarel.lms.nativeapp

enum class PortalTab {
    OVERVIEW,
    LESSONS,
    ASSIGNMENTS,
    DISCUSSION,
    MORE
}
