// Stand-in for the plugin host's (Dva) feature-split manager: the split details the app ships
// (none here: the app is one APK), the plugin configs made from them and the install listener.
package featuresplit

import android.content.Context
import com.kwai.framework.plugin.PluginModule
import com.kwai.plugin.dva.repository.model.PluginConfig
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

class JniLib(@JvmField val name: String)

class LibData(@JvmField val jniLibs: List<JniLib>?)

/** An APK of a split: the master one ("master") or one per ABI. */
class ApkData(@JvmField val abi: String, @JvmField val md5: String, @JvmField val url: String)

class FeatureInfo(
    @JvmField val splitName: String,
    @JvmField val dependencies: List<String>?,
    @JvmField val libData: List<LibData>?,
    private val apks: List<ApkData>?,
) {
    fun getPrimaryLibData(context: Context): LibData? = libData?.firstOrNull()

    fun getApkDataList(context: Context): List<ApkData>? = apks
}

class FeatureDetails(@JvmField val splits: List<FeatureInfo>?)

/** Where the split details come from: the app's bundled details, none here. */
class FeatureSource {
    @Volatile
    private var details: FeatureDetails? = null

    fun loadDetails(): FeatureDetails? = details ?: FeatureDetails(emptyList()).also { details = it }

    fun cachedDetails(): FeatureDetails? = details
}

object FeatureSplitManager {
    @JvmField
    val mSource = FeatureSource()

    @JvmField
    val initLatch = CountDownLatch(1)

    @JvmField
    val splitPluginNames: MutableList<String> = CopyOnWriteArrayList()

    @JvmField
    val featurePluginConfigs: MutableList<PluginConfig> = CopyOnWriteArrayList()

    @JvmField
    var installConfigsOnInit = true

    val mContext: Context
        get() = PluginModule.appContext

    fun featureSource(): FeatureSource = mSource

    /** The plugin name of an ABI APK of a split: "<split>_<abi>". */
    fun splitPluginName(splitName: String, apk: ApkData): String = splitName + "_" + apk.abi
}

/** Told of feature installs (the host loads none here). */
object FeatureInstallListener : plugin.event.PluginInstallListener {
    override fun onEvent(id: Long, name: String?, type: Int, value: Int, message: String?) {
    }
}
