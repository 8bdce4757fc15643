// Stand-in for the plugin host's (Dva) native-library loader of features: which libraries each
// feature has, and the reporter of their loads.
package featureso

import java.util.concurrent.ConcurrentHashMap
import reporter.PluginLoadReporter

object FeatureSoLoader {
    @JvmField
    val featureSoMap: MutableMap<String, List<String>> = ConcurrentHashMap()

    @JvmField
    @Volatile
    var reporter: PluginLoadReporter? = null
}
