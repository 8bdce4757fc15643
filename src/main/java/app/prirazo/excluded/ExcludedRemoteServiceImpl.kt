package app.prirazo.excluded

import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import app.prirazo.ServiceHolder

/**
 * The excluded process's remote service: init() makes its binder (answering queryLocalInterface
 * with this service) and the death recipient that unregisters the binder on the service's handler.
 */
class ExcludedRemoteServiceImpl private constructor() : IInterface {
    var handler: Handler? = null
    val serviceBinder: Binder = Binder()
    var deathRecipient: IBinder.DeathRecipient? = null

    fun init() {
        serviceBinder.attachInterface(this, DESCRIPTOR)
        deathRecipient = IBinder.DeathRecipient {
            val target = handler
            if (target != null) {
                target.post { ServiceHolder.unregisterCallback(serviceBinder) }
            } else {
                ServiceHolder.unregisterCallback(serviceBinder)
            }
        }
    }

    override fun asBinder(): IBinder = serviceBinder

    class Builder {
        fun build(): IInterface = ExcludedRemoteServiceImpl()
    }

    companion object {
        const val DESCRIPTOR = "app.prirazo.excluded.ExcludedRemoteService"
    }
}
