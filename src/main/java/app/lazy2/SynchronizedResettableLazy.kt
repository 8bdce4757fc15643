/*
 * Holds a lazily computed value that can be cleared and computed again. The getter first reads the
 * volatile field without locking. Only while the field holds the UninitializedValue sentinel does
 * it take the lock, check again and run the initializer, so concurrent first reads run the
 * initializer once. reset puts the sentinel back under the same lock, and the kept initializer
 * runs again on the next read.
 */
package app.lazy2

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult

internal class SynchronizedResettableLazy<T : Any>(initializer: () -> T, lock: Any?) : ResettableLazy<T> {
    private var initializer: () -> T

    @Volatile
    private var _value: Any?
    private val lock: Any

    init {
        this.initializer = initializer;
        this._value = UninitializedValue;
        // With no lock given, the instance itself is the monitor.
        this.lock = lock ?: this;
    }

    override fun isInitialized(): Boolean {
        return _value !== UninitializedValue
    }

    override fun reset() {
        synchronized(lock, fun() {
            _value = UninitializedValue
        })
    }

    override val value: T
        get() {
            val result = PatchProxy.apply(this, SynchronizedResettableLazy::class.java, "1")
            if (result != PatchProxyResult::class.java) {
                return result as T;
            }

            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                return _v1 as T
            }

            return synchronized(lock, fun(): T {
                val _v2 = _value
                // Checked again under the lock because another thread may have finished
                // initializing while this one waited.
                if (_v2 !== UninitializedValue) {
                    return _v2 as T
                } else {
                    val typedValue = initializer.invoke()
                    _value = typedValue
                    return typedValue
                }
            })
        }

    override fun toString(): String {
        val result = PatchProxy.apply(this, SynchronizedResettableLazy::class.java, "2")
        if (result != PatchProxyResult::class.java) {
            return result as String;
        }
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }
}
