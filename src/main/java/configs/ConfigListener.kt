package configs

/** Told the new value of a config key. */
interface ConfigListener<T> {
    fun onConfigChanged(key: String, value: T?)
}
