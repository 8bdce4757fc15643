package retrofit2

import kotlinx.coroutines.yield

/**
 * Suspends once to let the dispatcher run other work, then throws this exception.
 */
suspend fun Exception.yieldAndThrow(): Nothing {
  // When the coroutine is cancelled, yield throws CancellationException and this exception is
  // never thrown.
  yield()
  throw this
}
