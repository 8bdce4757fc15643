/*
 * Keeps SDK configuration in a cache that is first filled from the config store, refreshes it from
 * the server and shares updates across processes. The constructor copies settings from the
 * ServiceHolder, registers a receiver for update broadcasts in non-main processes, and may post a
 * prefetch task. requestConfig runs only in the main process. It adds the launch type to the
 * supplier's parameters, calls getSdkConfig on an async scheduler, and on success replaces the
 * cache contents. It then saves or hands off the result, notifies the bridge and RxBus, and sends
 * a permission-guarded broadcast.
 */
package sdkconfig

import android.content.Intent
import android.content.IntentFilter
import api.SdkConfigApiHolder
import bridge.SDKConfigBridge
import com.velbeno.gifshow.util.rx.RxBus
import com.kwai.middleware.azeroth.net.response.AzerothApiError
import azeroth.Azeroth
import azeroth.AzerothHolder
import nsr.event.EmptyEvent
import executor.TaskExecutor
import com.google.gson.JsonObject
import io.reactivex.Observable
import com.velbeno.utility.SystemUtil
import uithread.UiExecutor
import azerothnet.AzerothApiObserver
import threads.AzerothSchedulers
import app.util.function.ValueSupplier
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Configuration Manager
 */
class SdkConfigManager(config: ServiceHolder) {
    /**
     * If true, a prefetch task is posted when the manager is created.
     */
    @JvmField
    var prefetch: Boolean
    /**
     * Request delay in milliseconds.
     */
    @JvmField
    val delayMillis: Long
    /**
     * Launch type which used for parameters of getConfig request.
     */
    @JvmField
    var launchType: String
    /**
     * Last launch time stamp.
     */
    @JvmField
    var lastFetchTime: Long
    /**
     * Built on first access by copying the config store's cached config, so the store is not read
     * until the cache is first needed.
     */
    @JvmField
    val cache = lazy {
        ConcurrentHashMap<String, String>().apply { putAll(Azeroth.INSTANCE.configStore.getCachedConfig()) }
    }
    @JvmField
    var enabled = false
    /**
     * Keys dropped from the broadcast response map; in broadcast-opt mode the set itself is sent
     * instead.
     */
    @JvmField
    val filterKeys = HashSet<String>()
    /**
     * Supplies the base request parameters; a null supplier or a null value means an empty map is
     * used.
     */
    @JvmField
    var cachedConfigSupplier: ValueSupplier<Map<String, String>?>?

    init {
        prefetch = config.prefetch
        delayMillis = config.delayMillis
        launchType = "COLD_START"
        lastFetchTime = -1
        cachedConfigSupplier = config.configSupplier
        // Outside the main process, listen for config update broadcasts.
        if (!SystemUtil.isInMainProcess(Azeroth.INSTANCE.context)) {
            // A failed registration is swallowed, so construction still completes; only senders
            // holding permissionName reach this receiver.
            try {
                Azeroth.INSTANCE.context
                    .registerReceiver(InitBroadcastReceiver(this), IntentFilter("com.kwai.middleware.azeroth.UPDATE_SDK_CONFIG"), permissionName, null)
            } catch (e: Exception) {
            }
        }
        // Prefetch on the main handler.
        if (prefetch) {
            // Posted rather than run directly, so the prefetch runs only after the constructor has
            // returned.
            UiExecutor.mainHandler.post(PrefetchTask(this))
        }
    }

    fun getConfigValue(name: String): String {
        // A missing key yields "", so callers cannot tell an absent key from an empty value.
        return getCache()[name] ?: ""
    }

    fun getCache(): ConcurrentHashMap<String, String> {
        return cache.value
    }

    /**
     * Pull configuration. Only runs in the main process.
     */
    fun requestConfig() {
        if (!SystemUtil.isInMainProcess(Azeroth.INSTANCE.context)) {
            return
        }
        Observable.fromCallable {
            return@fromCallable cachedConfigSupplier?.get() ?: LinkedHashMap<String, String>()
        }.subscribeOn(AzerothSchedulers.asyncThread())
            .flatMap {
                // Adding the pair builds a new map and overrides any supplied apiInvokeTiming,
                // e.g. {"a":"1"} becomes {"a":"1","apiInvokeTiming":"COLD_START"} on the first
                // request.
                val param = it + Pair("apiInvokeTiming", launchType)
                SdkConfigApiHolder.service.getSdkConfig(param)
            }.subscribeWith(object : AzerothApiObserver<JsonObject>() {
                override fun onApiSuccess(result: JsonObject) {
                    // Later requests report ON_FOREGROUND; a failed request leaves the launch type
                    // unchanged.
                    launchType = "ON_FOREGROUND"
                    val enableBroadcastOpt = Azeroth.INSTANCE.configStore.isBroadcastOptEnabled()
                    Azeroth.INSTANCE.logger
                            .i("Azeroth request sdk config success.enableBroadcastOpt$enableBroadcastOpt")
                    val response = HashMap<String, String>()
                    val action = FmpTracker(response)
                    for (key in result.keySet()) {
                        val element = result.get(key)
                        action.invoke(key, element)
                    }
                    getCache().putAll(response)
                    // Together with putAll, this makes the cache mirror the response exactly:
                    // cache {a,b} plus response {a,c} becomes {a,c}.
                    getCache().keys.retainAll(response.keys)
                    if (!enableBroadcastOpt) {
                        TaskExecutor.execute(PageMetrics(response))
                    } else {
                        Azeroth.INSTANCE.configStore.saveConfig(response)
                    }
                    val sdkConfigBridge = AzerothHolder.get().bridge as SDKConfigBridge
                    sdkConfigBridge.notifyConfigUpdated()
                    RxBus.INSTANCE.post(EmptyEvent())

                    // Broadcast the updated config to the other processes.
                    val broadcastIntent = Intent("com.kwai.middleware.azeroth.UPDATE_SDK_CONFIG")
                    if (!enableBroadcastOpt) {
                        // Keys in filterKeys are left out of the broadcast.
                        for (excludeKey in filterKeys) {
                            // Removal happens after the cache update, so filtered keys stay cached
                            // in this process and are only left out of the broadcast.
                            if (response.containsKey(excludeKey)) {
                                response.remove(excludeKey)
                            }
                        }
                        broadcastIntent.putExtra("KEY_SDK_CONFIG", response)
                    } else {
                        // In this mode the config values are not in the intent; they were saved to
                        // the config store above.
                        broadcastIntent.putExtra("KEY_SDK_CONFIG_FILTER_KEY", filterKeys)
                    }
                    Azeroth.INSTANCE.sendBroadcast(broadcastIntent, permissionName)
                }

                override fun onApiFail(error: AzerothApiError) {
                    Azeroth.INSTANCE.logger.e("Azeroth request sdk config fail.", error)
                }
            })
    }

    companion object {
        /**
         * Derived from the package name and computed once.
         */
        val permissionName by lazy {
            AzerothHolder.get().context.packageName + ".PERMISSION_UPDATE_SDK_CONFIG"
        }
    }
}
