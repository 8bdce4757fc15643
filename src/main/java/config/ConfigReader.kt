package config

import java.lang.reflect.Type

/**
 * Reads remote config values, each stored as JSON under its key (and optional project), and tells
 * listeners when one changes. A missing or unreadable value gives the default.
 */
interface ConfigReader {
    fun <T> getValue(project: String?, key: String, type: Type, defaultValue: T?): T?

    fun getBoolean(project: String?, key: String, defaultValue: Boolean): Boolean

    fun <T> addListener(project: String?, key: String, type: Type, defaultValue: T?, listener: ConfigListener<T>)

    companion object {
        /** The app's own flag stored under key (ConfigRegistry.DEFAULT_GROUP). */
        @JvmStatic
        fun getBoolean(key: String, defaultValue: Boolean): Boolean =
            ConfigRegistry.DEFAULT_GROUP.getBoolean(key, defaultValue)
    }

    /** Java callers' form of the calls that leave the project out: bit 1 of mask means null. */
    object DefaultImpls {
        @JvmStatic
        fun getValue(reader: ConfigReader, project: String?, key: String, type: Type, defaultValue: Any?, mask: Int, unused: Any?): Any? =
            reader.getValue(if (mask and 1 != 0) null else project, key, type, defaultValue)

        @JvmStatic
        fun getBoolean(reader: ConfigReader, project: String?, key: String, defaultValue: Boolean, mask: Int, unused: Any?): Boolean =
            reader.getBoolean(if (mask and 1 != 0) null else project, key, defaultValue)

        @JvmStatic
        fun addListener(reader: ConfigReader, project: String?, key: String, type: Type, defaultValue: Any?, listener: ConfigListener<Any?>, mask: Int, unused: Any?) =
            reader.addListener(if (mask and 1 != 0) null else project, key, type, defaultValue, listener)
    }
}
