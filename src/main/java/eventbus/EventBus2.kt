package eventbus

import app.util5.Consumer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A value of a tab-tree node that observers follow (e.g. a container's tab selection events).
 * With shouldNotify, every set value is passed on; without it, only a value that differs from the
 * current one.
 */
class EventBus2<T>(private var value: T, private val shouldNotify: Boolean) {
    private val observers = CopyOnWriteArrayList<Consumer<T>>()

    fun getValue(): T = value

    fun setValue(newValue: T) {
        val changed = newValue != value
        value = newValue
        if (shouldNotify || changed) {
            observers.forEach { it.accept(newValue) }
        }
    }

    /** The observer gets the current value at once, then each value passed on. */
    fun observe(observer: Consumer<T>) {
        observers.add(observer)
        observer.accept(value)
    }

    fun removeObserver(observer: Consumer<T>) {
        observers.remove(observer)
    }
}
