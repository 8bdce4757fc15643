/*
 * A no-argument function that, when called, loads the property's entry from the delegate's data
 * saver by property name, passing the delegate's value along.
 */
package logdelegate

import com.kwai.component.photo.detail.core.log.NonnullFieldDelegate
import kotlin.reflect.KProperty

class LogValueGetter(
    @JvmField val logger: NonnullFieldDelegate<*>,
    @JvmField val key: KProperty<*>
) : () -> Any? {
    override fun invoke(): Any? {
        val dataSaver = logger.dataSaver
        val name = key.name
        val value = logger.value
        return dataSaver.load(name, value as Any)
    }
}
