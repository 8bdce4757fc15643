// Stand-in for the plugin host's (Dva) feature-split parts the plugin init calls: the store of
// feature splits it registered, the steps that restore them and pull their configs, and the class
// verify runnable. No split ships here, so the store lists none.
package dex2oat

import app.dex2oat.ClassVerifyInitTask
import featuresplit.FeatureSplitManager

/** A feature split the host registered earlier. */
class StoredSplit(private val name: String) {
    fun pluginName(): String = name
}

object FeatureSplitStore {
    private val splits = mutableListOf<StoredSplit>()

    fun list(): List<StoredSplit>? = synchronized(splits) { splits.toList() }

    /** A stored split is valid while the host's feature source still describes it. */
    fun isValid(name: String): Boolean =
        FeatureSplitManager.featureSource().cachedDetails()?.splits?.any { it.splitName == name } == true
}

/** Pulls the feature configs from the host's server: none is reachable here. */
object AutoPullFeatureConfigTask : Runnable {
    override fun run() {
    }
}

/** The patch key of the feature-restore step. */
object FeatureRestoreSetup

/** Runs the class-verify init off the main thread. */
class ClassVerifyInitRunnable(private val task: ClassVerifyInitTask) : Runnable {
    override fun run() {
        task.run()
    }
}

/** Wraps the verify handler of the main process. */
class MainProcessVerifyHandler(val delegate: verifyhandler.VerifyHandler) : verifyhandler.VerifyHandler {
    override fun verify(pluginName: String): Boolean = delegate.verify(pluginName)
}
