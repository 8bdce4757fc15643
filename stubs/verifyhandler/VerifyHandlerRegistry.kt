// Stand-in for the plugin host's (Dva) plugin-file verify hook: the handler the host asks before it
// loads a plugin file.
package verifyhandler

interface VerifyHandler {
    fun verify(pluginName: String): Boolean
}

object VerifyHandlerRegistry {
    @JvmStatic
    @Volatile
    var handler: VerifyHandler? = null
        private set

    @JvmStatic
    fun setHandler(handler: VerifyHandler) {
        this.handler = handler
    }
}
