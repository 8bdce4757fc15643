/*
 * Carries out the command, notification and click calls that arrive through the
 * IMultiProcessProcessorInterface binder. Each entry point logs the call and then hands the work
 * to runOnUiThread. There it resolves the channel from its index, picks the interceptor list for
 * this process's flag and parses the JSON into the expected data type. It then copies deliverMap
 * into the chain's deliverParam and calls proceed. Any error inside that block is reported through
 * ServiceHolder and logged instead of propagating.
 */
package com.kwai.android.register.processor.impl

import com.kwai.android.common.bean.Channel
import com.kwai.android.common.bean.CommandData
import com.kwai.android.common.bean.PushData
import com.kwai.android.common.ext.getProcessName
import com.kwai.android.common.ext.isMainProcess
import com.kwai.android.common.ext.parseNotificationFleshData
import com.kwai.android.common.ext.parseShellData
import com.kwai.android.common.ext.runOnUiThread
import com.kwai.android.common.utils.ContextProvider
import com.kwai.android.common.utils.PushLogcat
import com.kwai.android.register.IMultiProcessProcessorInterface
import com.kwai.android.register.ISuicideCallback
import com.kwai.android.register.Processor
import com.kwai.android.register.core.click.ClickChain
import com.kwai.android.register.core.command.CommandChain
import com.kwai.android.register.core.notification.NotificationChain
import service.ServiceHolder

abstract class BaseProcessProcessorImpl : IMultiProcessProcessorInterface.Stub() {

    /** 1：主进程；2：其他进程。 */
    @JvmField
    val processFlag = if (ContextProvider.getContext().isMainProcess()) {
        1
    } else {
        2
    }

    override fun registerSuicideCallback(callback: ISuicideCallback?) {

    }

    override fun commandProcess(data: String?, channelIndex: Int, deliverMap: MutableMap<String, String>) {
        // This lookup runs outside the try on the calling thread, so an index outside
        // Channel.values() throws here before anything is handed to runOnUiThread.
        PushLogcat.i(
            "KwaiPushSDK", "ProcessProcessorImpl commandProcess call! " +
                    "current process:${ContextProvider.getContext().getProcessName()} " +
                    "channel:${Channel.values()[channelIndex]} " +
                    "json: $data"
        )
        // Errors from parsing, casting or the chain are caught by the Throwable handler inside
        // this block.
        runOnUiThread {
            try {
                val channel = Channel.values()[channelIndex]
                // Processor is asked for the list registered under processFlag, for example flag 1
                // when this object was built in the main process.
                val interceptorList = Processor.getCommandInterceptorList(processFlag)
                val context = ContextProvider.getContext()
                // If the JSON parses to another type, the cast throws ClassCastException, which
                // the catch below reports like a parse error.
                val commandData = data.parseShellData() as CommandData
                val chain = CommandChain(context, commandData, channel, interceptorList)
                // Copied before proceed so interceptors can read the caller's values; a key
                // already in deliverParam is overwritten by the caller's entry.
                chain.deliverParam.putAll(deliverMap)
                chain.proceed()
            } catch (e: Throwable) {
                // This index lookup cannot fail here because the same index already succeeded in
                // the log call before the try.
                ServiceHolder.instance().reportError(data, e, Channel.values()[channelIndex])
                PushLogcat.e(
                    "KwaiPushSDK",
                    "deserialize protocol error! channel:${Channel.values()[channelIndex]} json: $data",
                    e
                )
            }
        }
    }

    override fun notificationProcess(
        data: String,
        channelIndex: Int,
        deliverMap: MutableMap<String, String>
    ) {
        PushLogcat.i(
            "KwaiPushSDK", "ProcessProcessorImpl notificationProcess call! " +
                    "current process:${ContextProvider.getContext().getProcessName()} " +
                    "channel:${Channel.values()[channelIndex]} " +
                    "json: $data"
        )
        runOnUiThread {
            try {
                val channel = Channel.values()[channelIndex]
                val interceptorList = Processor.getNotificationInterceptorList(processFlag)
                val context = ContextProvider.getContext()
                // Notification JSON goes through the same shell parser as commands but must yield
                // PushData.
                val pushData = data.parseShellData() as PushData
                val chain = NotificationChain(
                    context,
                    pushData,
                    channel,
                    interceptorList = interceptorList,
                )
                chain.deliverParam.putAll(deliverMap)
                chain.proceed()
            } catch (e: Throwable) {
                ServiceHolder.instance().reportError(data, e, Channel.values()[channelIndex])
                PushLogcat.e(
                    "KwaiPushSDK",
                    "deserialize protocol error! channel:${Channel.values()[channelIndex]} json: $data",
                    e
                )
            }
        }
    }

    override fun clickProcess(
        data: String,
        isPassThrough: Boolean,
        channelIndex: Int,
        deliverMap: MutableMap<String, String>
    ) {
        PushLogcat.i(
            "KwaiPushSDK", "ProcessProcessorImpl clickProcess call! " +
                    "current process:${ContextProvider.getContext().getProcessName()} " +
                    "channel:${Channel.values()[channelIndex]} " +
                    "json: $data"
        )
        runOnUiThread {
            try {
                val channel = Channel.values()[channelIndex]
                val interceptorList = Processor.getClickInterceptorList(processFlag)
                val context = ContextProvider.getContext()
                // Clicks use parseNotificationFleshData instead of the shell parser, and
                // isPassThrough is handed to the chain unchanged.
                val pushData = data.parseNotificationFleshData() as PushData
                val chain = ClickChain(
                    context,
                    pushData,
                    channel,
                    isPassThrough,
                    interceptorList,
                )
                chain.deliverParam.putAll(deliverMap)
                chain.proceed()
            } catch (e: Throwable) {
                // This path logs before reporting, the reverse of the other two; both steps still
                // happen for every failure.
                PushLogcat.e(
                    "KwaiPushSDK",
                    "click call error! channel:${Channel.values()[channelIndex]} json: $data",
                    e
                )
                ServiceHolder.instance().reportError(data, e, Channel.values()[channelIndex])
            }
        }
    }
}
