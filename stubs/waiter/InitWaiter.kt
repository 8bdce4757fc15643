// Stand-in for the plugin host's (Dva) init waiter: a caller that needs the plugin init blocks on it
// until the init releases it.
package waiter

import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

class InitWaiter {
    @JvmField
    val waiting = AtomicBoolean(false)

    @JvmField
    val semaphore = Semaphore(0)

}
