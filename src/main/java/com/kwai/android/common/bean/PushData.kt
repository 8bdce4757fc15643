package com.kwai.android.common.bean

import com.google.gson.annotations.SerializedName

/** A push notification: what it shows and where a click on it leads. */
data class PushData(
    @SerializedName("push_id") val pushId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("uri") val uri: String? = null,
)
