package vz1

/** Registered per page key: asked when a KRN page's request ends; true holds the request end back. */
fun interface RequestFinishInterceptor {
  fun intercept(): Boolean
}
