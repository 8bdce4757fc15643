/*
 * Forwards a debug-info view and timer controls to an implementation class that is loaded by name
 * from the plugin class loader. The constructor tries the load once. Every method first calls
 * PatchProxy, and when that call reports it handled the method, the local body is skipped.
 */
package app.debuginfo

import android.view.View
import app.plugin.PluginLoader
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.kwai.video.hodor.debuginfo.HodorDebugInfoWrapperApi
import kotlin.jvm.JvmField

class HodorDebugInfoProxy:HodorDebugInfoWrapperApi {

    /**
     * Set only after the plugin class was loaded and instantiated, so later loadDelegate calls
     * return early instead of creating a second instance.
     */
    @JvmField
    var delegateLoaded = false;
    var delegate:HodorDebugInfoWrapperApi? = null

    init {
        if (!PatchProxy.applyVoid(this, HodorDebugInfoProxy::class.java, "6")) {
            loadDelegate()
        }
    }

    fun loadDelegate() {
        if (PatchProxy.applyVoid(this, HodorDebugInfoProxy::class.java, "1")) return;

        try {
            if (delegateLoaded) return
            // When no plugin class loader exists yet, nothing is set and a later call can retry.
            // Failures in loading, instantiating or casting are printed and leave delegate null,
            // so every forwarded call does nothing.
            val classLoader = PluginLoader.instance.getPluginClassLoader();
            if (classLoader != null) {
                val delegateClass = classLoader!!.loadClass("com.kwai.video.hodor_debug_tools.debuginfo.plugin.HodorDebugInfoWrapperImpl");
                delegate = delegateClass.newInstance() as HodorDebugInfoWrapperApi
                delegateLoaded = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getHodorView(): View? {
        val result = PatchProxy.apply(this, HodorDebugInfoProxy::class.java, "2")
        if (result !== PatchProxyResult::class.java) return result as View?;

        return delegate?.hodorView;
    }

    override fun startTimer() {
        if (PatchProxy.applyVoid(this, HodorDebugInfoProxy::class.java, "3")) return;

        delegate?.startTimer();
    }

    override fun startTimer(delay: Int) {
        if (PatchProxy.applyVoidInt(HodorDebugInfoProxy::class.java, "4", this, delay)) return;

        delegate?.startTimer(delay);
    }

    override fun stopTimer() {
        if (PatchProxy.applyVoid(this, HodorDebugInfoProxy::class.java, "5")) return;

        delegate?.stopTimer();
    }
}
