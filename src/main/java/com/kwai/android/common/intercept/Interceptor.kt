package com.kwai.android.common.intercept

/** One step of a push's chain; calls chain.proceed() to pass the push on. */
fun interface Interceptor<C : Chain> {
    fun intercept(chain: C)
}
