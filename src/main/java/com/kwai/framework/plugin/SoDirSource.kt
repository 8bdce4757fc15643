package com.kwai.framework.plugin

import com.velbeno.utility.Log

/** Told of each plugin install by the host, so that a new plugin's native-library folder is used. */
object SoDirSource : plugin.event.PluginInstallListener {
    override fun onEvent(id: Long, name: String?, type: Int, value: Int, message: String?) {
        Log.i("PluginManager", "plugin $name install state $type")
    }
}
