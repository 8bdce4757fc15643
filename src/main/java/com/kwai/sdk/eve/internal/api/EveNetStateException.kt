/*
 * Pairs a numeric error code with the message it passes to Exception.
 */
package com.kwai.sdk.eve.internal.api

data class EveNetStateException(
        val errorCode: Int,
        val errorMsg: String,
) : Exception(errorMsg)
