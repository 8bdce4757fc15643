/*
 * Routes raw push payload strings into interceptor chains for three cases: commands, showing a
 * notification and clicking a notification. Each entry point logs the call with the current
 * process name on the calling thread. It then hands a block to runOnUiThread, which parses the
 * payload and builds the matching chain with the interceptor list fetched with argument 2. The
 * block copies the caller's extra pairs into the chain's deliverParam and calls proceed. Any
 * Throwable from parsing, casting or running the chain is caught inside that block and logged or
 * reported, so it never reaches the caller.
 */
package com.kwai.android.register.processor.manager

import com.kwai.android.common.bean.Channel
import com.kwai.android.common.bean.CommandData
import com.kwai.android.common.bean.PushData
import com.kwai.android.common.ext.getProcessName
import com.kwai.android.common.ext.parseNotificationFleshData
import com.kwai.android.common.ext.parseShellData
import com.kwai.android.common.ext.runOnUiThread
import com.kwai.android.common.intercept.Chain
import com.kwai.android.common.utils.ContextProvider
import com.kwai.android.common.utils.PushLogcat
import com.kwai.android.register.Processor
import com.kwai.android.register.core.click.ClickChain
import com.kwai.android.register.core.command.CommandChain
import com.kwai.android.register.core.notification.NotificationChain
import service.ServiceHolder

object CurrentProcessorManager {

  @JvmStatic
  fun commandProcess(commandData: String, channel: Channel, vararg params: Pair<String, Any?>) {
    PushLogcat.i(
      "KwaiPushSDK",
      "CurrentProcessorManager commandProcess call! current process:${ContextProvider.getContext().getProcessName()} channel:$channel json: $commandData",
    )
    // Parsing and chain building happen inside this block, so their failures are handled by the
    // catch below rather than by the caller.
    runOnUiThread {
      try {
        val interceptorList = Processor.getCommandInterceptorList(2)
        // If parseShellData returns something other than CommandData, the cast throws
        // ClassCastException, which ends up in the catch block.
        val chain: Chain = CommandChain(
          ContextProvider.getContext(),
          commandData.parseShellData() as CommandData,
          channel,
          interceptorList,
        )
        // Params are added before proceed so interceptors can read them; with a duplicate key, the
        // later pair overwrites the earlier one.
        chain.deliverParam.putAll(params)
        chain.proceed()
      } catch (e: Throwable) {
        PushLogcat.e(
          "KwaiPushSDK",
          "CurrentProcessorManager commandProcess error!! channelIndex:${channel.ordinal} data:$commandData",
          e,
        )
        // A null exception message is sent as an empty string, and the channel is sent as its
        // ordinal in text form.
        ServiceHolder.getLogger().logError(
          "tag_error_aidl_error",
          e.message ?: "",
          e,
          "method" to "commandProcess",
          "channelIndex" to channel.ordinal.toString(),
          "data" to commandData,
        )
      }
    }
  }

  @JvmStatic
  fun showNotification(pushData: String, channel: Channel, vararg params: Pair<String, Any?>) {
    PushLogcat.i(
      "KwaiPushSDK",
      "CurrentProcessorManager notificationProcess call! current process:${ContextProvider.getContext().getProcessName()} channel:$channel json: $pushData",
    )
    runOnUiThread {
      try {
        val interceptorList = Processor.getNotificationInterceptorList(2)
        val chain: Chain = NotificationChain(
          ContextProvider.getContext(),
          pushData.parseShellData() as PushData,
          channel,
          interceptorList = interceptorList,
        )
        chain.deliverParam.putAll(params)
        chain.proceed()
      } catch (e: Throwable) {
        // Notification failures go to the reporter with the raw payload, while command failures go
        // to the logger.
        ServiceHolder.getReporter().reportError(pushData, e, channel)
        PushLogcat.e(
          "KwaiPushSDK",
          "CurrentProcessorManager notificationProcess error! channel:$channel json: $pushData",
          e,
        )
      }
    }
  }

  @JvmStatic
  fun clickNotification(
    pushData: String, channel: Channel, isPassThrough: Boolean,
    vararg params: Pair<String, Any?>,
  ) {
    PushLogcat.i(
      "KwaiPushSDK",
      "CurrentProcessorManager clickProcess call! current process:${ContextProvider.getContext().getProcessName()} channel:$channel json: $pushData",
    )
    runOnUiThread {
      try {
        val interceptorList = Processor.getClickInterceptorList(2)
        val chain: Chain = ClickChain(
              ContextProvider.getContext(), pushData.parseNotificationFleshData() as PushData,
              channel, isPassThrough, interceptorList,
        )
        chain.deliverParam.putAll(params)
        chain.proceed()
      } catch (e: Throwable) {
        PushLogcat.e(
          "KwaiPushSDK",
          "CurrentProcessorManager click call error! channel:$channel json: $pushData",
          e,
        )
        ServiceHolder.getReporter().reportError(pushData, e, channel)
      }
    }
  }
}
