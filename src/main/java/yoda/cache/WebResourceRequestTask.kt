/*
 * Fetches an intercepted web request through the app's shared OkHttp client and wraps the result
 * as a ProxyResponse meant for caching. call() stamps timing fields on stats around the listener
 * callback and the fetch, then records the status and reason phrase and throws unless the status
 * is 2xx, so a caller only ever receives a successful response. buildProxyResponse proxies only
 * GET requests with no Content-Type header whose Accept value is empty or is neither form nor
 * JSON. It builds the target URL, runs the request synchronously, and wraps the body stream,
 * flattened headers and an HTML-based cacheable flag. Every failure inside the build yields null,
 * which call() turns into the exception.
 */
package yoda.cache

import app.hybrid.bridge.ResourceInfo
import app.hybrid.bridge.YodaWebViewHolder
import callback.RequestListener
import com.kwai.yoda.Yoda
import app.hybrid.InterceptRequest
import app.hybrid.ProxyResponse
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.TimeoutException
import logging.Logger2
import netutil.BooleanUtil
import netutil.StringUtil
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import retrofit2.HttpException

/**
 * requestId is used only in log lines, while stats is filled in by call() with timings, status
 * code and reason phrase.
 */
class WebResourceRequestTask<V>(
    @JvmField val requestId: String,
    @JvmField val stats: ResultCallback,
    @JvmField val listener: RequestListener?,
    @JvmField val request: InterceptRequest
) : Callable<ProxyResponse?> {

    @Throws(Exception::class)
    override fun call(): ProxyResponse? {
        Logger2.log("YodaXCache", "[YodaXCache]request start: $requestId")

        // startMillis and listenerMillis bracket the listener callback, and endMillis then closes
        // the span that covers the fetch.
        stats.startMillis = System.currentTimeMillis()
        listener?.accept(request)
        stats.listenerMillis = System.currentTimeMillis()

        val yodaWebViewHolder = CacheManager.holder
        val response = buildProxyResponse(request, yodaWebViewHolder)

        stats.endMillis = System.currentTimeMillis()
        // A null response is recorded as status 0 with no reason phrase, and 0 then fails the 2xx
        // check below.
        stats.statusCode = if (response != null) response.statusCode else 0
        stats.reasonPhrase = if (response != null) response.reasonPhrase else null
        val statusCode = if (response != null) response.statusCode else 0
        // Only successful (2xx) responses may be stored in the cache
        if (statusCode < 200 || statusCode >= 300) {
            // stats already hold the failing status when this propagates, including the
            // null-response case.
            throw IllegalStateException("unsupported cache entry.")
        }
        return response
    }


  private fun buildProxyResponse(
    request: InterceptRequest,
    yodaWebViewHolder: YodaWebViewHolder
  ): ProxyResponse? {
    val requestUri = request.uri
    Logger2.debug("Yoda web request handler try to build response - $requestUri")
    // Only GET requests without a Content-Type that do not accept form or JSON data are proxied
    var formContentRequest = true
    if (StringUtil.isEqual("get", request.method)) {
      val headers = request.headers
      if (headers["Content-Type"] == null && headers["content-type"] == null) {
        val acceptContentType = headers["Accept"]
        // Example: a missing Accept or "text/html" clears the flag, and "application/json" in any
        // letter case keeps it. "application/json, text/plain" equals neither value exactly, so it
        // is proxied.
        if (acceptContentType.isNullOrEmpty() || !acceptContentType.equals("application/x-www-form-urlencoded", true) && !acceptContentType.equals(
            "application/json",
            true
          )
        ) {
          formContentRequest = false
        }
      }
    }
    var webResponse: ProxyResponse? = null
    if (!formContentRequest) {
      // The labeled run lets return@handle null abandon the whole build with a null result.
      webResponse = run handle@{
        val resourceEnv = yodaWebViewHolder.resourceEnv
        Logger2.debug("Start to handle web resource request " + request.uri + ".")
        val info = ResourceInfo()
        var primaryText = ""
        if (requestUri != null) {
          primaryText = if (BooleanUtil.isTrue(request.config.concatMainUrl)) {
            // Rebuild the url from scheme, host, path and query
            var url = ""
            // A URI that is neither absolute nor hierarchical leaves url empty, which makes the
            // empty check below return null.
            if (!requestUri.isAbsolute && !requestUri.isHierarchical) {
              Logger2.info("The url is invalid for web resource request $requestUri.")
            } else {
              val protocolAuthority = requestUri.scheme + "://" + requestUri.host
              url = if (BooleanUtil.isTrue(requestUri.path?.endsWith("/"))) {
                protocolAuthority + requestUri.path
              } else {
                protocolAuthority + "/" + requestUri.path
              }
              if (!requestUri.query.isNullOrEmpty()) {
                url += "?" + requestUri.query
              }
            }
            url
          } else {
            requestUri.toString()
          }
        }
        Logger2.debug("resourceRequest url: $primaryText")

        if (primaryText.isEmpty()) {
          Logger2.info("The url of web resource request is null or empty.")
          return@handle null
        }
        info.primaryText = primaryText
        info.secondaryText = request.method
        info.headers = request.headers

        val url = info.primaryText
        val response: Response? = if (url.isEmpty()) {
          Logger2.debug("Web request invalid url - $url")
          null
        } else {
          Logger2.info("Start to web request $url")

          var requestBuilder: Request.Builder? = okhttp3.Request.Builder()
            .url(url)
            .headers(Headers.of(info.headers))
          // An unmatched method or POST body type sets the builder to null, which skips the
          // network call and leaves the response null.
          requestBuilder = when (info.secondaryText.lowercase(Locale.US)) {
            "get" -> {
              requestBuilder!!.get()
            }
            "post" -> when (info.tertiaryText) {
              "application/x-www-form-urlencoded" -> requestBuilder!!.post(
                RequestBody.create(
                  MediaType.parse("multipart/form-data"),
                  info.fallbackText
                )
              )
              "application/json" -> requestBuilder!!.post(
                RequestBody.create(
                  MediaType.parse("application/json"),
                  info.fallbackText
                )
              )
              else -> {
                Logger2.info("Web request " + url + " unknown body content type")
                null
              }
            }
            else -> {
              Logger2.info("Web request " + url + " unknown request method")
              null
            }
          }

          if (requestBuilder != null) {
            Logger2.debug("Start to web request $url.")
            try {
              val okHttpRequest = requestBuilder.build()
              // execute() blocks the thread running this Callable until the response arrives or
              // the call fails.
              val okHttpCall = Yoda.get().yodaApi.networkClient().clientHolder.okHttpClient.newCall(okHttpRequest)
              okHttpCall.execute()
            } catch (e: Exception) {
              if (e is HttpException) {
                Logger2.info("Web request " + url + " get http exception - " + e.code() + ".")
              } else if (e is TimeoutException) {
                Logger2.info("Web request " + url + " timeout.")
              } else {
                Logger2.error("Web request " + url + " fail.", e)
              }
              null
            }
          } else {
            null
          }
        }

        if (response == null) {
          Logger2.info("Web resource request get null response -$primaryText")
          null
        } else {
          val body = response.body()
          if (body != null) {
              // The pair from resourceEnv.parse fills the first two ProxyResponse arguments, and
              // the raw body stream becomes the response data.
              val bodyContentAndLength = resourceEnv.parse(body)
              val proxyResponse =
                  ProxyResponse(
                      bodyContentAndLength.first,
                      bodyContentAndLength.second,
                      body.byteStream()
                  )
              proxyResponse.setStatusCodeAndReasonPhrase(response.code(), "Yoda Api Proxy")
              // call() rejects non-2xx responses, so their body is released here.
              if (response.code() < 200 || response.code() >= 300) {
                  response.close()
              }
              val headerMap: MutableMap<String, String> = LinkedHashMap()
              val headers = response.headers()
              val responseHeadersMap = headers.toMultimap()
              // A header with several values keeps only the last one, because each value
              // overwrites the same key; two Set-Cookie lines leave the second.
              for (entry in responseHeadersMap.entries) {
                  for (value in entry.value) {
                      headerMap[entry.key] = value
                  }
              }
              proxyResponse.setResponseHeaders(headerMap)
              response.cacheResponse()

              // Falls back to the lowercase header name when the first lookup is null or empty.
              val contentType = response.headers().get("Content-Type").let {
                  if (it.isNullOrEmpty()) response.headers()
                      .get("Content-Type".lowercase(Locale.US)) else it
              }
              // Only HTML marks the response cacheable: "text/html; charset=utf-8" matches, while
              // "application/json" leaves the flag unchanged.
              if (BooleanUtil.isTrue(contentType?.contains("text/html", true))) {
                  proxyResponse.cacheable = true
              }

              proxyResponse
          } else {
              Logger2.info("The web request $primaryText get null response body.")
              null
          }
        }
      }
      if (webResponse != null) {
        Logger2.debug("Intercept " + request.uri + " with proxy request")
      }
    }
    // Reached both for requests that were never proxied and for every null path inside the build.
    if (webResponse == null) {
      Logger2.info("Yoda web request handler build response fail - $requestUri")
    }
    return webResponse
  }
}
