package com.kwai.android.common.intercept

/**
 * One push passing through its interceptors in order: proceed hands it to the next one, which
 * calls proceed again to pass it on, or doesn't to stop it there.
 */
abstract class Chain(private val interceptors: List<Interceptor<*>>) {
    /** Values handed along to every interceptor of the chain. */
    val deliverParam: MutableMap<String, Any?> = mutableMapOf()

    private var index = 0

    @Suppress("UNCHECKED_CAST")
    fun proceed() {
        if (index < interceptors.size) {
            (interceptors[index++] as Interceptor<Chain>).intercept(this)
        }
    }
}
