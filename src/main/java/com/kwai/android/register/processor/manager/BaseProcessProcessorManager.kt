/*
 * Proxies the binder interface on the calling side: it binds to serviceClass as soon as it is
 * constructed and forwards command, notification and click calls to the remote once connected.
 * While remote is null, each call is wrapped in a Runnable, queued in paddingList under its lock,
 * and a bind is started unless one is already pending. The ServiceConnection sets remote, clears
 * isBindding and replays the queue in order. On disconnect or a failed bind, resetConnectState
 * clears remote, so later calls queue again and trigger a new bind. Forwarding failures are logged
 * and reported, not retried.
 */
package com.kwai.android.register.processor.manager

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.kwai.android.common.utils.ContextProvider
import com.kwai.android.common.utils.PushLogcat
import com.kwai.android.register.IMultiProcessProcessorInterface
import com.kwai.android.register.ISuicideCallback
import service.ServiceHolder

/**
 * 绑定 Push 的 Process Service 代理，未连接时先缓存待执行的调用。
 */
abstract class BaseProcessProcessorManager : IMultiProcessProcessorInterface.Stub() {
    /**
     * Null until onServiceConnected and again after a disconnect or a failed bind; every
     * forwarding method branches on it.
     */
    internal var remote: IMultiProcessProcessorInterface? = null

    /**
     * Callers add to this list under synchronized(paddingList), and the connect callback takes the
     * entries under the same lock.
     */
    @JvmField
    val paddingList = mutableListOf<Runnable>()

    /**
     * Set just before bindService and cleared on connect or reset; while it is true, bindRemote
     * returns without binding again.
     */
    @JvmField
    var isBindding = false
    @JvmField
    var isConnected = false

    /**
     * The same object is passed to every bindService call, so these callbacks handle each
     * connection.
     */
    val connectionListener = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            PushLogcat.i(
                "KwaiPushSDK",
                "MultiProcessProcessor remote(${serviceClass.name}) disconnected"
            )
            // The subclass hook is guarded so that a throw in it cannot stop resetConnectState
            // from running.
            runCatching {
                this@BaseProcessProcessorManager.onServiceDisconnected(name)
            }
            resetConnectState()
        }

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // Assigned before the hook and the replay, so both see the new proxy; queued Runnables
            // read remote when they run, not when they were queued.
            remote = IMultiProcessProcessorInterface.Stub.asInterface(binder)

            // A throw from the subclass hook is swallowed without a log, and connection setup
            // continues.
            runCatching {
                this@BaseProcessProcessorManager.onServiceConnected(name, remote)
            }

            isConnected = true
            isBindding = false

            // Takes and clears a copy under the list lock so calls queued meanwhile are kept; each
            // call is guarded so one failure does not skip the rest, and failures are logged.
            val pending = synchronized(paddingList) {
                paddingList.toList().also { paddingList.clear() }
            }
            pending.forEach {
                runCatching {
                    it.run()
                }.onFailure { e ->
                    PushLogcat.e(
                        "KwaiPushSDK",
                        "MultiProcess aidl pending call error!! remote(${serviceClass.name})",
                        e
                    )
                }
            }

            PushLogcat.i(
                "KwaiPushSDK",
                "MultiProcessProcessor remote(${serviceClass.name}) connected"
            )
        }
    }

    init {
        bindRemote()
    }

    /**
     * Runs right after a call is queued. Calls left queued after a failed bind wait until the next
     * queued call starts another bind.
     */
    fun checkList() {
        if (paddingList.size >= 1) {
            bindRemote()
        }
    }

    fun resetConnectState() {
        isConnected = false
        isBindding = false
        remote = null
    }

    /**
     * The early return leaves bindRemote itself because runCatching is inline. If bindService
     * returns false or throws, the state is reset so the next queued call can try again, and
     * paddingList keeps its entries.
     */
    fun bindRemote() {
        runCatching {
            if (isBindding) {
                PushLogcat.i(
                    "KwaiPushSDK",
                    "MultiProcessProcessor remote(${serviceClass.name}) is during connect...."
                )
                return
            }
            isBindding = true
            PushLogcat.i(
                "KwaiPushSDK",
                "MultiProcessProcessor remote(${serviceClass.name}) connecting..."
            )
            val result = ContextProvider.getContext().bindService(
                Intent(ContextProvider.getContext(), serviceClass),
                connectionListener,
                Context.BIND_AUTO_CREATE
            )
            if (!result) {
                PushLogcat.e(
                    "KwaiPushSDK", "MultiProcess aidl connect error " +
                            "result is false!! remote(${serviceClass.name}) paddingSize:${paddingList.size}"
                )
                resetConnectState()
            }
        }.onFailure {
            PushLogcat.e(
                "KwaiPushSDK", "MultiProcess aidl connect error!! " +
                        "remote(${serviceClass.name}) paddingSize:${paddingList.size}",
                it
            )
            // Thrown bind errors also go to the tracker with the method name, while a false result
            // from bindService is only logged.
            ServiceHolder.tracker().report(
                "tag_error_aidl_error",
                (it.message ?: ""),
                it,
                "method" to "bindRemote",
            )
            resetConnectState()
        }
    }

    @Throws(RemoteException::class)
    open fun onServiceConnected(name: ComponentName?, imppi: IMultiProcessProcessorInterface?) {}

    open fun onServiceDisconnected(name: ComponentName?) {}

    abstract val serviceClass: Class<out Service>

    /**
     * Forwarded only when connected; unlike the process calls it is not queued, so a callback
     * given before connection is dropped.
     */
    override fun registerSuicideCallback(callback: ISuicideCallback?) {
        runCatching {
            remote?.registerSuicideCallback(callback)
        }.onFailure {
            PushLogcat.e(
                "KwaiPushSDK", "MultiProcess aidl registerSuicideCallback " +
                        "error!! remote(${serviceClass.name})",
                it
            )
        }
    }

    override fun commandProcess(
        data: String,
        channelIndex: Int,
        deliverMap: MutableMap<String, String>
    ) {
        runCatching {
            // Example: a command arriving before onServiceConnected becomes a queued Runnable, and
            // checkList sees size 1 and calls bindRemote; on connect, the Runnable replays it with
            // the same data, index and map.
            if (remote != null) {
                remote?.commandProcess(data, channelIndex, deliverMap)
            } else {
                synchronized(paddingList) {
                    paddingList.add(Runnable {
                        remote?.commandProcess(data, channelIndex, deliverMap)
                    })
                }
                checkList()
            }
        }.onFailure {
            // A RemoteException from the direct call lands here and is logged and reported with
            // the channel index and data; the call is not queued again.
            PushLogcat.e(
                "KwaiPushSDK", "MultiProcess aidl commandProcess " +
                        "error!! remote(${serviceClass.name}) channelIndex:$channelIndex data:$data",
                it
            )
            ServiceHolder.tracker().report(
                "tag_error_aidl_error",
                (it.message ?: ""),
                it,
                "method" to "commandProcess",
                "channelIndex" to "$channelIndex",
                "data" to data
            )
        }
    }

    override fun notificationProcess(
        data: String, channelIndex: Int, deliverMap: MutableMap<String, String>
    ) {
        runCatching {
            if (remote != null) {
                remote?.notificationProcess(data, channelIndex, deliverMap)
            } else {
                synchronized(paddingList) {
                    paddingList.add(Runnable {
                        remote?.notificationProcess(data, channelIndex, deliverMap)
                    })
                }
                checkList()
            }
        }.onFailure {
            PushLogcat.e(
                "KwaiPushSDK", "MultiProcess aidl notificationProcess " +
                        "error!! remote(${serviceClass.name}) channelIndex:$channelIndex data:$data",
                it
            )
            ServiceHolder.tracker().report(
                "tag_error_aidl_error",
                (it.message ?: ""),
                it,
                "method" to "notificationProcess",
                "channelIndex" to "$channelIndex",
                "data" to data
            )
        }
    }

    override fun clickProcess(
        data: String, isPassThrough: Boolean, channelIndex: Int,
        deliverMap: MutableMap<String, String>
    ) {
        runCatching {
            if (remote != null) {
                remote?.clickProcess(data, isPassThrough, channelIndex, deliverMap)
            } else {
                synchronized(paddingList) {
                    // The Runnable captures isPassThrough with the other arguments, so the
                    // replayed click matches the original call.
                    paddingList.add(Runnable {
                        remote?.clickProcess(data, isPassThrough, channelIndex, deliverMap)
                    })
                }
                checkList()
            }
        }.onFailure {
            PushLogcat.e(
                "KwaiPushSDK",
                "MultiProcess aidl clickProcess error!! remote(${serviceClass.name}) " +
                        "isPassThrough:$isPassThrough channelIndex:$channelIndex data:$data",
                it
            )
            ServiceHolder.tracker().report(
                "tag_error_aidl_error",
                (it.message ?: ""),
                it,
                "method" to "clickProcess",
                "channelIndex" to "$channelIndex",
                "isPassThrough" to "$isPassThrough",
                "data" to data
            )
        }
    }
}
