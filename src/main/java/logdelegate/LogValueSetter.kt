/*
 * Deferred write: invoking stores the value under the property's name in the delegate's data saver
 * unless an onChange listener returns false.
 */
package logdelegate

import com.kwai.component.photo.detail.core.log.NonnullFieldDelegate
import kotlin.reflect.KProperty

class LogValueSetter(
    @JvmField val logger: NonnullFieldDelegate<*>,
    @JvmField val key: KProperty<*>,
    @JvmField val value: Any?
) : () -> Unit {
    override fun invoke() {
        var skipStore = false
        @Suppress("UNCHECKED_CAST")
        val onChanged = logger.onChange as Function3<Boolean, Any?, Any?, Boolean>?
        if (onChanged != null) {
            // A null load falls back to the delegate's value, so an absent entry counts as
            // default.
            val isDefault = (logger.dataSaver.load(key.name) ?: logger.value) == logger.value
            val current = logger.dataSaver.load(key.name) ?: logger.value
            // The listener may reject the new value, in which case it is not stored
            if (!onChanged.invoke(isDefault, current, value)) {
                skipStore = true
            }
        }
        // Without a listener, storing always happens.
        if (!skipStore) {
            logger.dataSaver.store(key.name, value as Any)
        }
    }
}
