/*
 * Adds set typing to ConcurrentMutableCollection, exposing its delegate as threadSafeSet; the
 * no-argument form wraps an empty LinkedHashSet.
 */
package concurrent.collection

open class ConcurrentMutableSet<E> : ConcurrentMutableCollection<E>,
    MutableSet<E> {
    constructor() : this(LinkedHashSet(), null)

    constructor(inner: MutableSet<E>, lock: Any?) : super(inner, lock) {
        threadSafeSet = delegate as MutableSet<E>
    }
    @JvmField
    val threadSafeSet: MutableSet<E>
}
