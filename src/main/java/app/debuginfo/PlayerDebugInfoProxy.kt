/*
 * Wraps a player debug-info implementation that is created by reflection from the plugin class
 * loader, and relays view, monitor, report-listener and extra-info calls to it. Construction
 * attempts the load; until it succeeds, each relayed call does nothing and getPlayerView returns
 * null. Every method runs a PatchProxy check first and skips its own body when that check takes
 * the call.
 */
package app.debuginfo

import android.view.View
import app.plugin.PluginLoader
import com.kwai.player.debuginfo.KwaiPlayerDebugInfoProvider
import com.kwai.player.debuginfo.OnPluginReportListener
import com.kwai.player.debuginfo.PlayerDebugInfoWrapperApi
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult

class PlayerDebugInfoProxy:PlayerDebugInfoWrapperApi {

    var delegate:PlayerDebugInfoWrapperApi? = null
    var delegateLoaded = false;

    init {
        if (!PatchProxy.applyVoid(this, PlayerDebugInfoProxy::class.java, "7")) {
            loadDelegate()
        }
    }

    /**
     * Returns Unit when already loaded, after a successful load or after a caught exception. It
     * returns null only when the plugin class loader is absent. A patch may supply its own result
     * instead.
     */
    fun loadDelegate(): Unit? {
        val result = PatchProxy.apply(this, PlayerDebugInfoProxy::class.java, "1")
        if (result !== PatchProxyResult::class.java) return result as Unit?;

        return try {
            if (delegateLoaded) return Unit
            val classLoader = PluginLoader.instance.getPluginClassLoader();
            if (classLoader != null) {
                val delegateClass = classLoader!!.loadClass("com.kwai.video.kwaiplayer_debug_tools.plugin.PlayerDebugInfoWrapperImpl");
                delegate = delegateClass.newInstance() as PlayerDebugInfoWrapperApi
                delegateLoaded = true;
                Unit
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Unit
        }
    }

    override fun getPlayerView(): View? {
        val result = PatchProxy.apply(this, PlayerDebugInfoProxy::class.java, "2")
        // A result other than the PatchProxyResult class object comes from the patch and is
        // returned in place of the delegate's view.
        if (result !== PatchProxyResult::class.java) return result as View?;

        return delegate?.playerView;
    }

    override fun replaceExtraInfo(key: String?, text: String?, scope: Int) {
        if (PatchProxy.applyVoidObjectObjectInt(PlayerDebugInfoProxy::class.java, "3", this, key, text, scope)) return;

        delegate?.replaceExtraInfo(key, text, scope)
    }

    override fun setReportListener(listener: OnPluginReportListener?) {
        if (PatchProxy.applyVoidOneRefs(listener, this, PlayerDebugInfoProxy::class.java, "4")) return;

        delegate?.setReportListener(listener)
    }

    override fun startMonitor(provider: KwaiPlayerDebugInfoProvider?) {
        if (PatchProxy.applyVoidOneRefs(provider, this, PlayerDebugInfoProxy::class.java, "5")) return;

        delegate?.startMonitor(provider)
    }

    override fun stopMonitor() {
        if (PatchProxy.applyVoid(this, PlayerDebugInfoProxy::class.java, "6")) return;

        delegate?.stopMonitor()
    }
}
