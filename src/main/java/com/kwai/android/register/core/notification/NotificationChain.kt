package com.kwai.android.register.core.notification

import android.content.Context
import com.kwai.android.common.bean.Channel
import com.kwai.android.common.bean.PushData
import com.kwai.android.common.intercept.Chain
import com.kwai.android.common.intercept.Interceptor

/** A push notification passing through the notification interceptors before it shows. */
class NotificationChain(
    val context: Context,
    val pushData: PushData,
    val channel: Channel,
    interceptorList: List<Interceptor<NotificationChain>>,
) : Chain(interceptorList)
