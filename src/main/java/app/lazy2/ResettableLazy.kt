package app.lazy2

/**
 * A [Lazy] whose value can be dropped, so that the next read computes it again.
 */
interface ResettableLazy<T> : Lazy<T> {
    fun reset()
}

/**
 * Marks a lazy value that is not computed yet.
 */
internal object UninitializedValue
