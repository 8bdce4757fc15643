package com.kwai.framework.plugin

import com.velbeno.utility.Log

/** Told of each plugin install state by the host, which it logs (SoDirLoader registers the plugin's native-library folder before it loads). */
object SoDirSource : plugin.event.PluginInstallListener {
    override fun onEvent(id: Long, name: String?, type: Int, value: Int, message: String?) {
        Log.i("PluginManager", "plugin $name install state $type")
    }
}
