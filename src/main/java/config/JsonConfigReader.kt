/*
 * Keeps remote config as JSON strings in SharedPreferences and parses each with Gson into the
 * asked type on every read. update writes a key's JSON, then passes the new value to each listener
 * registered under that key's name.
 */
package config

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The remote config kept in SharedPreferences: update stores a key's JSON and tells its listeners.
 */
class JsonConfigReader(private val prefs: SharedPreferences) : ConfigReader {
    private val gson = Gson()
    private val listeners = CopyOnWriteArrayList<Registration<*>>()

    private class Registration<T>(
        val name: String,
        val type: Type,
        val defaultValue: T?,
        val listener: ConfigListener<T>
    )

    /**
     * A null or empty project leaves the bare key, so both share names; e.g. project "ad" and key
     * "x" give "ad:x".
     */
    private fun name(project: String?, key: String) = if (project.isNullOrEmpty()) key else "$project:$key"

    /**
     * A missing string, JSON that parses to null, and a parse exception all give defaultValue.
     */
    private fun <T> parse(json: String?, type: Type, defaultValue: T?): T? {
        if (json == null) {
            return defaultValue
        }
        return try {
            gson.fromJson<T>(json, type) ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    override fun <T> getValue(project: String?, key: String, type: Type, defaultValue: T?): T? =
        parse(prefs.getString(name(project, key), null), type, defaultValue)

    /**
     * The boxed Boolean type lets Gson turn a stored "true" into true; a null result falls back to
     * defaultValue.
     */
    override fun getBoolean(project: String?, key: String, defaultValue: Boolean): Boolean =
        getValue(project, key, Boolean::class.javaObjectType, defaultValue) ?: defaultValue

    override fun <T> addListener(
        project: String?,
        key: String,
        type: Type,
        defaultValue: T?,
        listener: ConfigListener<T>
    ) {
        listeners.add(Registration(name(project, key), type, defaultValue, listener))
    }

    /**
     * Stores the JSON of a key (null removes it) and hands the new value to its listeners.
     */
    fun update(project: String?, key: String, json: String?) {
        val name = name(project, key)
        prefs.edit().apply { if (json == null) remove(name) else putString(name, json) }.apply()
        // Each registration parses the JSON with its own type and default, and duplicate
        // registrations are each called. A later getValue sees the edit, since apply updates the
        // in-memory preferences before writing to disk.
        listeners.filter { it.name == name }.forEach { notify(it, key, json) }
    }

    private fun <T> notify(registration: Registration<T>, key: String, json: String?) {
        registration.listener.onConfigChanged(key, parse(json, registration.type, registration.defaultValue))
    }
}
