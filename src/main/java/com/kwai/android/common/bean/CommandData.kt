package com.kwai.android.common.bean

import com.google.gson.annotations.SerializedName

/** A push that carries a command for the app instead of a notification. */
data class CommandData(
    @SerializedName("command") val command: String? = null,
    @SerializedName("payload") val payload: String? = null,
)
