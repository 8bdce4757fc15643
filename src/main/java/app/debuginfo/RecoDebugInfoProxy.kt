/*
 * Relays rendering of debug data, given as JSON strings or maps, plus reset and report-listener
 * calls, to an implementation loaded by name through the plugin class loader. The constructor
 * makes one attempt. loadDelegate can be called again and loads only while delegateLoaded is
 * false. With no delegate, every call does nothing and getRecoView returns null. Each method
 * begins with a PatchProxy check that can take over the call.
 */
package app.debuginfo

import android.view.View
import app.plugin.PluginLoader
import com.kwai.player.debuginfo.IRecoDebugInfo
import com.kwai.player.debuginfo.OnPluginReportListener
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult

class RecoDebugInfoProxy: IRecoDebugInfo {

    var delegate:IRecoDebugInfo? = null
    /**
     * Stays false when the plugin class loader is null or loading throws, which leaves delegate
     * null.
     */
    var delegateLoaded = false;

    init {
        if (!PatchProxy.applyVoid(this, RecoDebugInfoProxy::class.java, "9")) {
            loadDelegate()
        }
    }

    fun loadDelegate() {
        if (PatchProxy.applyVoid(this, RecoDebugInfoProxy::class.java, "1")) return;

        try {
            if (delegateLoaded) return
            val classLoader = PluginLoader.instance.getPluginClassLoader();
            if (classLoader != null) {
                val delegateClass = classLoader!!.loadClass("com.kwai.video.reco_debug_tools.plugin.RecoDebugInfoImpl");
                delegate = delegateClass.newInstance() as IRecoDebugInfo
                delegateLoaded = true
            }
        } catch (e: Exception) {
            // Exceptions from loading, instantiation or the cast are only printed, so construction
            // does not fail.
            e.printStackTrace()
        }
    }

    override fun getRecoView(): View? {
        val result = PatchProxy.apply(this, RecoDebugInfoProxy::class.java, "2")
        if (result !== PatchProxyResult::class.java) return result as View?;

        return delegate?.recoView;
    }

    override fun reset() {
        if (PatchProxy.applyVoid(this, RecoDebugInfoProxy::class.java, "3")) return;

        delegate?.reset();
    }

    override fun setReportListener(listener: OnPluginReportListener?) {
        if (PatchProxy.applyVoidOneRefs(listener, this, RecoDebugInfoProxy::class.java, "8")) return;

        delegate?.setReportListener(listener);
    }

    override fun render(jsonStr: String?, debugScope: Int) {
        if (PatchProxy.applyVoidObjectInt(RecoDebugInfoProxy::class.java, "5", this, jsonStr, debugScope)) return;

        delegate?.render(jsonStr, debugScope);
    }

    /**
     * Both render overloads pass debugScope through unchanged; this one hands over the map instead
     * of a JSON string.
     */
    override fun render(json: MutableMap<Any, Any>?, debugScope: Int) {
        if (PatchProxy.applyVoidObjectInt(RecoDebugInfoProxy::class.java, "4", this, json, debugScope)) return;

        delegate?.render(json, debugScope);
    }

    override fun renderErrorMsg(jsonStr: String?, debugScope: Int) {
        if (PatchProxy.applyVoidObjectInt(RecoDebugInfoProxy::class.java, "6", this, jsonStr, debugScope)) return;

        delegate?.renderErrorMsg(jsonStr, debugScope);
    }

    override fun renderExtraInfo(jsonStr: String?, debugScope: Int) {
        if (PatchProxy.applyVoidObjectInt(RecoDebugInfoProxy::class.java, "7", this, jsonStr, debugScope)) return;

        delegate?.renderExtraInfo(jsonStr, debugScope);
    }
}
