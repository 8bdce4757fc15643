// Stand-in for the plugin host's (Dva) registry of features with native libraries.
package featurenative

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

object NativeFeatureRegistry {
    @JvmField
    val nativeFeatures: MutableSet<String> = CopyOnWriteArraySet()

    /** Native features are registered on every device here (no host setting turns them off). */
    fun isEnabled(context: Context): Boolean = true
}
