package zs1

import azeroth.Azeroth2
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/** The middleware singleton as the resource matcher names it: its switch config and its feature-use record. */
class e_2 private constructor() {

    fun q(): Config? = Azeroth2.config?.let { Config(it) }

    fun i(): FeatureRecord? = FeatureRecord

    /** Switch reads: b for a boolean, c for an object of a type. */
    class Config(private val config: Azeroth2.AzerothConfig) {
        fun b(namespace: String?, key: String, defaultValue: Boolean): Boolean = config.getBoolean(namespace, key, defaultValue)

        fun <T> c(namespace: String?, key: String, type: Type, defaultValue: T): T = config.getObject(key, type, defaultValue)
    }

    /** The features a session used (name to detail), for its report. */
    object FeatureRecord {
        @JvmField
        val used = ConcurrentHashMap<String, String>()

        fun g(feature: String, detail: String) {
            used[feature] = detail
        }
    }

    companion object {
        @JvmField
        val E = e_2()
    }
}
