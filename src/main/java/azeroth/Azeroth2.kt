package azeroth

import android.content.Context
import app.download.DownloadManager2
import com.kuaishou.krn.lifecycle.AppLifecycleManager
import com.kwai.sdk.switchconfig.SwitchConfigManager
import com.velbeno.utility.SystemUtil
import configs.ConfigListener
import env.AppEnvironment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import switchlistener.SwitchListenerBase
import switchlistener.SwitchValue

/**
 * The middleware's shared services for the web container: the app context, the switch config,
 * the app's foreground/background events, the downloader and the request's common parameters.
 */
object Azeroth2 {

    @JvmStatic
    val appContext: Context
        get() = AppEnvironment.getAppContext()

    @JvmStatic
    val config: AzerothConfig? = AzerothConfig()

    /** The app's lifecycle: ON_FOREGROUND and ON_BACKGROUND as they happen. */
    @JvmStatic
    val appLifecycleEmitter: Observable<AppLifeEvent> by lazy {
        val subject = PublishSubject.create<AppLifeEvent>()
        AppLifecycleManager.INSTANCE.addObserver(object : AppLifecycleManager.LifecycleListener {
            override fun onForeground() = subject.onNext(AppLifeEvent.ON_FOREGROUND)
            override fun onBackground() = subject.onNext(AppLifeEvent.ON_BACKGROUND)
        })
        subject
    }

    /** The app's download manager, once the app hands one over; none before that. */
    @JvmStatic
    var downloader: DownloadManager2? = null

    @JvmStatic
    val commonParams = CommonParams()

    /** The features a session used, for its report. */
    @JvmStatic
    val featureRecord: FeatureRecord? = FeatureRecord

    enum class AppLifeEvent { ON_FOREGROUND, ON_BACKGROUND }

    class CommonParams {
        fun isDebugMode(): Boolean = SystemUtil.isDebugBuild()

        fun isTestEnv(): Boolean = "test" == Azeroth.INSTANCE.env
    }

    /** The features a session used (name to detail), for its report. */
    object FeatureRecord {
        @JvmField
        val used = ConcurrentHashMap<String, String>()

        fun record(feature: String, detail: String) {
            used[feature] = detail
        }
    }

    /** Reads switches from the app's switch store. */
    class AzerothConfig {
        fun getBoolean(namespace: String?, key: String, defaultValue: Boolean): Boolean =
            SwitchConfigManager.get().getBooleanValue(key, defaultValue)

        fun <T> getObject(key: String, type: Type, defaultValue: T): T =
            SwitchConfigManager.get().getValue(key, type, defaultValue)

        fun <T> registerListener(key: String, type: Type, listener: ConfigListener<T>) {
            SwitchConfigManager.get().addListener(key, object : SwitchListenerBase {
                override fun onValueChanged(key: String, value: SwitchValue) {
                    listener.onConfigChanged(key, value.getValue<T?>(type, null))
                }

                override fun onKeyChanged(key: String) {
                }
            })
        }
    }
}
