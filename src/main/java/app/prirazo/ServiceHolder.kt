package app.prirazo

import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds what the excluded process's remote service runs on: one handler thread for its work, and
 * the binders registered with it (each linked to its death recipient, and dropped when it dies).
 */
object ServiceHolder {
    private var thread: HandlerThread? = null
    private var handler: Handler? = null

    val binders = CopyOnWriteArrayList<IBinder>()

    /** The service thread's handler; a new thread when the last one ended, null when it gives no looper. */
    @Synchronized
    fun obtainHandler(): Handler? {
        if (thread?.isAlive != true) {
            val started = HandlerThread("excluded-remote-service")
            started.start()
            val looper = started.looper ?: return null
            thread = started
            handler = Handler(looper)
        }
        return handler
    }

    fun registerCallback(binder: IBinder, deathRecipient: IBinder.DeathRecipient) {
        binder.linkToDeath(deathRecipient, 0)
        binders.addIfAbsent(binder)
    }

    fun unregisterCallback(binder: IBinder) {
        binders.remove(binder)
    }
}
