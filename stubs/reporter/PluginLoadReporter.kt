// Stand-in for the plugin host's (Dva) reporters: the default plugin-file verify handler and the
// reporter of native-library loads of features.
package reporter

import verifyhandler.VerifyHandler

/** Accepts every plugin file (the host here downloads none). */
class DefaultVerifyHandler : VerifyHandler {
    override fun verify(pluginName: String): Boolean = true
}

/** Told of each feature's native-library load. */
class PluginLoadReporter {
    fun onLoad(featureName: String, success: Boolean) {
        com.velbeno.utility.Log.i("PluginManager", "feature so load $featureName: $success")
    }
}
