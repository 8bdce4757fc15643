/*
 * Gets plugin interfaces of type Readiness by making sure "im_plugin" is installed and loaded,
 * then taking the implementation from FactoryHolder. The load chains wait a configured delay, call
 * registerInstallListener and set the download priority. If the plugin is already loaded they emit
 * true at once; otherwise they run ImPluginPreloader or an ImPluginInstaller through
 * Single.create. On the work scheduler, the emitted Boolean is mapped to the requested
 * implementation via getPlugin. The subscribe variants run the same chains and hand the plugin to
 * a callback on the UI scheduler, dropping errors; PatchProxy is consulted first at each entry
 * point.
 */
package im.plugin

import android.annotation.SuppressLint
import android.app.Activity
import app.factory.FactoryHolder
import app.factory.Readiness
import app.messagegroup.share.MessageShareConfig
import app.messagegroup.share.MessagePlugin
import app.messagegroup.share.MessageGroupPlugin
import boplugin.BoPlugin
import com.kwai.framework.plugin.downloader.PluginDownloadExtension
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import config.DelayConfig
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import opplugin.OpPlugin
import androidx.core.util.Consumer as a_2
import route.RouteDefinition
import tpplugin.TpPlugin
import upplugin.UpPlugin

/**
 * CheckResult is suppressed because the subscribe methods drop the Disposable that subscribe
 * returns, so callers can't cancel those subscriptions.
 */
@SuppressLint("CheckResult")
object IMPluginManager {

    /**
     * Shortcut to installAndLoadPlugin with the default priority 0.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Readiness> loadPluginObservable(clazz: Class<T>): Single<T> {
        // A PatchProxy result other than the PatchProxyResult class object means the call was
        // handled there, and that value is returned as-is; the same !== identity check recurs
        // throughout the methods below.
        val applyOneRefs = PatchProxy.applyOneRefs(clazz, null, IMPluginManager::class.java, "9")
        if (applyOneRefs !== PatchProxyResult::class.java)
            return applyOneRefs as Single<T>
        return installAndLoadPlugin(clazz)
    }

    /**
     * Synchronous lookup that installs and loads nothing, so callers normally reach it after a
     * load chain has emitted true. Each supported class maps to one fixed FactoryHolder key; any
     * other Readiness subclass, such as a new plugin type without its own branch, ends in the
     * RuntimeException below.
     */
    fun <T : Readiness> getPlugin(clazz: Class<T>): T {
        val applyOneRefs = PatchProxy.applyOneRefs(clazz, this, IMPluginManager::class.java, "8")
        if (applyOneRefs !== PatchProxyResult::class.java)
            return applyOneRefs as T
        if (clazz == MessagePlugin::class.java) {
            return FactoryHolder.get(-1970161698) as T
        } else if (clazz == UpPlugin::class.java) {
            return FactoryHolder.get(-141700944) as T
        } else if (clazz == MessageShareConfig::class.java) {
            return FactoryHolder.get(1167961409) as T
        } else if (clazz == MessageGroupPlugin::class.java) {
            return FactoryHolder.get(1577376515) as T
        } else if (clazz == BoPlugin::class.java) {
            return FactoryHolder.get(1952267771) as T
        } else if (clazz == TpPlugin::class.java) {
            return FactoryHolder.get(780361458) as T
        } else if (clazz == OpPlugin::class.java) {
            return FactoryHolder.get(891165093) as T
        }
        throw RuntimeException("unsupported im plugin")
    }

    /**
     * Delegates to loadPluginWithBiz with its defaults, so showRetryDialog is true and biz is
     * "OTHER".
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Readiness> loadPluginWithActivity(activity: Activity, clazz: Class<T>): Single<T> {
        val applyTwoRefs = PatchProxy.applyTwoRefs(activity, clazz, null, IMPluginManager::class.java, "11")
        if (applyTwoRefs !== PatchProxyResult::class.java)
            return applyTwoRefs as Single<T>
        return loadPluginWithBiz(activity, clazz)
    }

    @JvmStatic
    @JvmOverloads
    fun <T : Readiness> installAndLoadPlugin(clazz: Class<T>, priority: Int = 0): Single<T> {
        val applyObjectInt = PatchProxy.applyObjectInt(IMPluginManager::class.java, "1", null, clazz, priority)
        if (applyObjectInt !== PatchProxyResult::class.java)
            return applyObjectInt as Single<T>
        // The timer delays the start by DelayConfig.delayMillis(); if that returns 500, the loaded
        // check begins 500 ms after subscription.
        val m = Single.timer(DelayConfig.delayMillis().toLong(), TimeUnit.MILLISECONDS).flatMap(object : Function<Long, SingleSource<Boolean>> {
            override fun apply(it: Long): SingleSource<Boolean> {
                val patched = PatchProxy.applyOneRefs(it, this, javaClass, "1")
                if (patched !== PatchProxyResult::class.java)
                    return patched as SingleSource<Boolean>
                val installPatched = PatchProxy.applyInt(ImPluginInstaller::class.java, "2", null, priority)
                if (installPatched !== PatchProxyResult::class.java)
                    return installPatched as Single<Boolean>
                ImPluginManager.INSTANCE.registerInstallListener()
                // The caller's priority is applied to "im_plugin" before the loaded check, e.g.
                // priority 40 sets 40 and the default sets 0.
                PluginDownloadExtension.INSTANCE.setPluginPriority("im_plugin", priority)
                if (priority == 40) {
                    PluginDownloadExtension.INSTANCE.setPluginPriority("im_plugin", 40)
                }
                // installs the plugin without loading it, unless it is already loaded
                val result: Single<Boolean>
                // When the plugin is already loaded, no preload runs; otherwise ImPluginPreloader
                // becomes the subscribe handler of a new Single, and the Boolean it emits decides
                // the outcome.
                if (ImPluginManager.isImPluginLoaded()) {
                    PluginLog.logInfo("installWithoutLoading isLoaded")
                    result = Single.just(true)
                } else {
                    result = Single.create(ImPluginPreloader.INSTANCE as SingleOnSubscribe<Boolean>)
                }
                return result
            }
        }).observeOn(RouteDefinition.workScheduler).map(object : Function<Boolean, T> {
            override fun apply(success: Boolean): T {
                val patched = PatchProxy.applyOneRefs(success, this, javaClass, "1")
                if (patched !== PatchProxyResult::class.java)
                    return patched as T
                // A false result turns into an error signal, which the subscribe methods route to
                // their silent consumers instead of to run.
                if (!success) {
                    throw RuntimeException("error while loading im plugin")
                }
                return getPlugin(clazz)
            }
        })
        return m
    }

    /**
     * Fire-and-forget form: run receives the plugin on RouteDefinition.uiScheduler only on
     * success, and nothing is subscribed when PatchProxy handles the call.
     */
    @JvmStatic
    fun <T : Readiness> subscribePluginAsync(clazz: Class<T>, run: a_2<T>) {
        if (PatchProxy.applyVoidTwoRefs(clazz, run, null, IMPluginManager::class.java, "3")) return
        installAndLoadPlugin(clazz).observeOn(RouteDefinition.uiScheduler).subscribe(
            object : Consumer<T> {
                override fun accept(plugin: T) {
                    if (!PatchProxy.applyVoidOneRefs(plugin, this, javaClass, "1")) {
                        run.accept(plugin)
                    }
                }
            }, SilentThrowableConsumerAlt)
    }

    /**
     * Forwards to subscribePluginWithBiz with showRetryDialog true and biz "OTHER".
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Readiness> subscribePluginWithActivity(activity: Activity, clazz: Class<T>, run: a_2<T>) {
        if (PatchProxy.applyVoidThreeRefs(activity, clazz, run, null, IMPluginManager::class.java, "13")) return
        subscribePluginWithBiz(activity, clazz, run)
    }

    /**
     * Same chain as installAndLoadPlugin, but the priority is always 40 and the install goes
     * through an ImPluginInstaller built from biz, activity and showRetryDialog.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Readiness> loadPluginWithBiz(activity: Activity, clazz: Class<T>, showRetryDialog: Boolean = true, biz: String = "OTHER"): Single<T> {
        // PatchProxy is only asked when isSupport reports true for this class; otherwise the chain
        // is always built.
        if (PatchProxy.isSupport(IMPluginManager::class.java)) {
            val applyFourRefs = PatchProxy.applyFourRefs(activity, clazz, showRetryDialog, biz, null, IMPluginManager::class.java, "4")
            if (applyFourRefs !== PatchProxyResult::class.java)
                return applyFourRefs as Single<T>
        }
        val m = Single.timer(DelayConfig.delayMillis().toLong(), TimeUnit.MILLISECONDS).flatMap(object : Function<Long, SingleSource<Boolean>> {
            override fun apply(it: Long): SingleSource<Boolean> {
                val patched = PatchProxy.applyOneRefs(it, this, javaClass, "1")
                if (patched !== PatchProxyResult::class.java)
                    return patched as SingleSource<Boolean>
                val installPatched = PatchProxy.applyObjectBooleanObject(ImPluginInstaller::class.java, "3", null, activity, showRetryDialog, biz)
                if (installPatched !== PatchProxyResult::class.java)
                    return installPatched as Single<Boolean>
                ImPluginManager.INSTANCE.registerInstallListener()
                PluginDownloadExtension.INSTANCE.setPluginPriority("im_plugin", 40)
                // installs the plugin for the given activity, unless it is already loaded
                val result: Single<Boolean>
                if (ImPluginManager.isImPluginLoaded()) {
                    PluginLog.logInfo("installWithoutLoading isLoaded")
                    result = Single.just(true)
                } else {
                    // A new installer is made each time the timer fires, so every subscription to
                    // the returned Single starts its own install attempt.
                    result = Single.create(ImPluginInstaller<Boolean>(biz, activity, showRetryDialog) as SingleOnSubscribe<Boolean>)
                }
                return result
            }
        }).observeOn(RouteDefinition.workScheduler).map(object : Function<Boolean, T> {
            override fun apply(success: Boolean): T {
                val patched = PatchProxy.applyOneRefs(success, this, javaClass, "1")
                if (patched !== PatchProxyResult::class.java)
                    return patched as T
                if (!success) {
                    throw RuntimeException("error while loading im plugin")
                }
                return getPlugin(clazz)
            }
        })
        return m
    }

    /**
     * Subscribes to loadPluginWithBiz and passes the plugin to run on the UI scheduler; failures
     * go to SilentThrowableConsumer, so run is never called for them.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Readiness> subscribePluginWithBiz(activity: Activity, clazz: Class<T>, run: a_2<T>, showRetryDialog: Boolean = true, biz: String = "OTHER") {
        if (PatchProxy.isSupport(IMPluginManager::class.java)) {
            // The arguments travel as one array; a true return means the call was fully handled
            // and nothing is subscribed.
            val applyFourRefs = PatchProxy.applyVoid(arrayOf<Any?>(activity, clazz, run, showRetryDialog, biz), null, IMPluginManager::class.java, "6")
            if (applyFourRefs) return
        }
        loadPluginWithBiz(activity, clazz, showRetryDialog, biz).observeOn(RouteDefinition.uiScheduler).subscribe(
            object : Consumer<T> {
                override fun accept(plugin: T) {
                    if (!PatchProxy.applyVoidOneRefs(plugin, this, javaClass, "1")) {
                        run.accept(plugin)
                    }
                }
            }, SilentThrowableConsumer)
    }

    /**
     * Error sink for subscribePluginAsync; the twin below serves subscribePluginWithBiz.
     */
    object SilentThrowableConsumerAlt : Consumer<Throwable> {
        // load errors are ignored
        override fun accept(throwable: Throwable) { }
    }

    object SilentThrowableConsumer : Consumer<Throwable> {
        // load errors are ignored
        override fun accept(throwable: Throwable) { }
    }
}
