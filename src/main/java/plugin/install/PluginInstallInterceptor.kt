/*
 * Bridges a suspending plugin-install hook to the blocking Interceptor2 contract: subclasses
 * implement only suspendInterceptor, and intercept drives it.
 */
package plugin.install

import kotlinx.coroutines.runBlocking

abstract class PluginInstallInterceptor : Interceptor2 {

    abstract suspend fun suspendInterceptor(pluginName: String)

    // Blocks the calling thread until the suspending interceptor finishes
    @Deprecated("deprecated method", ReplaceWith("suspendInterceptor"))
    @Throws(InterruptedException::class)
    override fun intercept(pluginName: String) {
        runBlocking {
            suspendInterceptor(pluginName)
        }
    }
}
