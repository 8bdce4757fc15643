package app.xss

/**
 * Outcome of an XSS check: whether the url hit, the keyword it hit and the decoding stage that
 * showed it ("url", "url_encode", "html_encode", "unicode", "hex" or "octal").
 */
data class CheckResult(val hit: Boolean, val keyword: String?, val stage: String?) {
    companion object {
        fun of(hit: Boolean) = CheckResult(hit, null, null)

        fun create(hit: Boolean, keyword: String?, stage: String?) = CheckResult(hit, keyword, stage)
    }
}
