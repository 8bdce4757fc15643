package config

import java.lang.reflect.Type

/**
 * Reads remote config values, each stored as JSON under its key (and optional project), and tells
 * listeners when one changes. A missing or unreadable value gives the default.
 */
interface ConfigReader {
    fun <T> getValue(project: String? = null, key: String, type: Type, defaultValue: T?): T?

    fun getBoolean(project: String? = null, key: String, defaultValue: Boolean): Boolean

    fun <T> addListener(
        project: String? = null,
        key: String,
        type: Type,
        defaultValue: T?,
        listener: ConfigListener<T>
    )
}
