// Stand-in for the plugin host's (Dva) settings: what the app's switches turn on in the host.
package dvaconfig

import com.kwai.framework.plugin.PluginModule

object DvaConfig {
    @JvmField
    @Volatile
    var useMutexForLoadPlugin = true

    @JvmField
    @Volatile
    var assetManagerHook = false

    @JvmStatic
    fun hookDynamicFeatureResources(): Boolean = PluginModule.store().hookDynamicFeatureResources()

    @JvmStatic
    fun verifyPluginFileByFastMode(): Boolean = PluginModule.store().verifyPluginFileByFastMode()
}
