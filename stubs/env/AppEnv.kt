// Stand-in for the plugin host's (Dva) environment: the app context and the custom patch folder.
package env

import android.content.Context
import com.kwai.framework.plugin.PluginModule

object AppEnv {
    /** A patch folder name the app sets in place of the host's default; none here. */
    @JvmField
    var customPatchDir: String? = null

    @JvmStatic
    fun getAppContext(): Context = PluginModule.appContext
}
