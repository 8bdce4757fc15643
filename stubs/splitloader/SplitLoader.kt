// Stand-in for the plugin host's (Dva) split loader: its init is done once the preload task has run
// (no split to preload here).
package splitloader

import android.content.Context
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

object SplitLoader {
    @JvmField
    @Volatile
    var appContext: Context? = null

    private val init = CompletableFuture<Unit>()

    fun initFuture(): Future<Unit> = init

    internal fun initDone() {
        init.complete(Unit)
    }
}

class SplitPreloadTask(private val context: Context) : Runnable {
    override fun run() {
        SplitLoader.initDone()
    }
}
