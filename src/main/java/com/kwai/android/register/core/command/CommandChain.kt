package com.kwai.android.register.core.command

import android.content.Context
import com.kwai.android.common.bean.Channel
import com.kwai.android.common.bean.CommandData
import com.kwai.android.common.intercept.Chain
import com.kwai.android.common.intercept.Interceptor

/** A push command passing through the command interceptors. */
class CommandChain(
    val context: Context,
    val commandData: CommandData,
    val channel: Channel,
    interceptorList: List<Interceptor<CommandChain>>,
) : Chain(interceptorList)
