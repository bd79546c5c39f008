/*
 * An IOException that NativeApiClient throws; it carries the HTTP status and the server's error
 * code.
 */
package com.mitarel.lms.nativeapp

import java.io.IOException

class NativeApiException(
    val status: Int,
    val code: String,
    message: String,
) : IOException(message)
