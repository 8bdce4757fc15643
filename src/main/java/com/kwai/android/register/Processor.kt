package com.kwai.android.register

import com.kwai.android.register.core.click.ClickChain
import com.kwai.android.register.core.command.CommandChain
import com.kwai.android.register.core.notification.NotificationChain
import com.kwai.android.common.intercept.Interceptor
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The interceptors of each kind of push, by process flag: 1 the main process, 2 the others. The
 * lists are live: interceptors added to them run on the next push.
 */
object Processor {
    private val commandInterceptors = mapOf(
        1 to CopyOnWriteArrayList<Interceptor<CommandChain>>(),
        2 to CopyOnWriteArrayList<Interceptor<CommandChain>>(),
    )
    private val notificationInterceptors = mapOf(
        1 to CopyOnWriteArrayList<Interceptor<NotificationChain>>(),
        2 to CopyOnWriteArrayList<Interceptor<NotificationChain>>(),
    )
    private val clickInterceptors = mapOf(
        1 to CopyOnWriteArrayList<Interceptor<ClickChain>>(),
        2 to CopyOnWriteArrayList<Interceptor<ClickChain>>(),
    )

    @JvmStatic
    fun getCommandInterceptorList(processFlag: Int): MutableList<Interceptor<CommandChain>> =
        commandInterceptors.getValue(processFlag)

    @JvmStatic
    fun getNotificationInterceptorList(processFlag: Int): MutableList<Interceptor<NotificationChain>> =
        notificationInterceptors.getValue(processFlag)

    @JvmStatic
    fun getClickInterceptorList(processFlag: Int): MutableList<Interceptor<ClickChain>> =
        clickInterceptors.getValue(processFlag)
}
