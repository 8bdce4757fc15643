/*
 * Builds an ExcludedRemoteServiceImpl, gives it the handler from ServiceHolder, initializes it and
 * registers its binder and death recipient back with the holder. Nothing happens if the patch hook
 * handles the call or no handler is available, and any Throwable is swallowed.
 */
package app.prirazo

import app.prirazo.excluded.ExcludedRemoteServiceImpl
import com.kwai.robust.PatchProxy

object ExcludedHandlerTask : Runnable {
    override fun run() {
        if (PatchProxy.applyVoid(this, ExcludedHandlerTask::class.java, "1")) {
            return
        }
        try {
            val holder = ServiceHolder
            val handler = holder.obtainHandler()
                    ?: return
            val remoteService = ExcludedRemoteServiceImpl.Builder().build() as ExcludedRemoteServiceImpl
            remoteService.handler = handler
            remoteService.init()
            // If init leaves deathRecipient null, the !! throws, and the catch below drops it, so
            // the callback is not registered.
            holder.registerCallback(remoteService.serviceBinder, remoteService.deathRecipient!!)
        } catch (t: Throwable) {
        }
    }

}
