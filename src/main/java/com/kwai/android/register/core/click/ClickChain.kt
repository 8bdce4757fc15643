package com.kwai.android.register.core.click

import android.content.Context
import com.kwai.android.common.bean.Channel
import com.kwai.android.common.bean.PushData
import com.kwai.android.common.intercept.Chain
import com.kwai.android.common.intercept.Interceptor

/** A click on a push (or a pass-through push's delivery) passing through the click interceptors. */
class ClickChain(
    val context: Context,
    val pushData: PushData,
    val channel: Channel,
    val isPassThrough: Boolean,
    interceptorList: List<Interceptor<ClickChain>>,
) : Chain(interceptorList)
