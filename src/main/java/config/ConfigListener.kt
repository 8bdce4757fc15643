package config

/**
 * Told the new value of a remote config key; null when the key was removed or can't be read.
 */
interface ConfigListener<T> {
    fun onConfigChanged(key: String, value: T?)
}
