package app.xss

/**
 * The url text as the decoding stages leave it, and the keyword the last stage found.
 */
class UrlHolder {
    var url: String? = null
    var keyword: String? = null
}
