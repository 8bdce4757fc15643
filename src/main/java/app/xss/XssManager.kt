/*
 * Detects script-injection patterns in URLs by matching a keyword list as substrings against the
 * lower-cased URL and against progressively decoded forms of it. Settings are read once in the
 * object's initializer through ConfigReader instances, and listeners overwrite the mutable fields
 * when those settings change. isXssUrl runs the decoding stages in a fixed order and passes one
 * UrlHolder between them, so each decoder works on the previous stage's second-round output. It
 * stops at the first stage that finds a keyword. Every method first asks PatchProxy for a result
 * and returns that instead of running its own body when one is supplied.
 */
package app.xss

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import java.lang.reflect.Type
import java.net.URLDecoder
import java.util.Locale
import com.google.gson.reflect.TypeToken
import config.ConfigListener
import config.ConfigReader
import netutil.BooleanUtil
import webutils.Logger2
import azeroth.Azeroth

object XssManager {
    /**
     * Gson TypeToken that keeps the generic List<String> type at runtime, so the list settings
     * below can be read and watched as string lists.
     */
    val listType: Type = object : TypeToken<List<String>>() {}.type

    /**
     * Default keywords, all lower case, because they are compared against lower-cased URLs: a URL
     * containing "<SCRIPT" still matches "<script". Order matters because the first matching entry
     * is reported. For "<svg/onload=", "<svg/onload" is found before the broader "<svg".
     */
    val xssKeywords = listOf(
        "<script",
        "script>",
        "/script",
        "<svgonload",
        "<svg/onload",
        "<iframe/onload",
        "<iframeonload",
        "<body/onload",
        "<bodyonload",
        "<frameset/onload",
        "<framesetonload",
        "<img/src",
        "<imgsrc",
        "<img/onerror",
        "<imgonerror",
        "<input onfocus",
        "<input/onfocus",
        "autofocus/onfocus",
        "string.fromcharcode",
        "<svg",
        "javascript:",
        ":javascript",
        "eval("
    )

    /**
     * Starts false. It changes only through the initializer and its listener, and nothing in this
     * object reads it.
     */
    var urlXssEnabled = false

    /**
     * Keyword list from the "yoda_url_xss_feature_list" setting. It falls back to xssKeywords when
     * the setting or its reader is missing, or when a null value arrives later.
     */
    var urlXssFeatureList: List<String>? = null

    /**
     * This is the list checkUrl passes to isXssUrl. Its fallback is an empty list, and with that
     * checkUrl always reports no match.
     */
    var urlXssLoggerFeatureList: List<String>? = null

    /**
     * Set from "yoda_xss_support_more_code_type" and kept current by configListener2. Stays false
     * if reading fails.
     */
    var moreCodeTypeEnabled = false

    /**
     * Stays null if the reader is null or the initializer throws before reaching it. Later null
     * values from the listener never replace it.
     */
    var urlXssWhiteHostConfig: WhiteHostConfig? = null

    /**
     * Reads every setting first and registers the listeners afterwards. If anything throws, the
     * catch only logs, so every later field keeps its declared default and every later listener
     * stays unregistered.
     */
    init {
        try {
            val azerothInstance: Azeroth = Azeroth.INSTANCE
            val enabledReader: ConfigReader? = azerothInstance.getConfigReader()
            // The elvis fallback covers a null reader: with no reader the feature stays off.
            urlXssEnabled =
                enabledReader?.getBoolean(project = null, key = "yoda_url_xss_feature_open", defaultValue = false) ?: false
            val featureListReader: ConfigReader? = azerothInstance.getConfigReader()
            // The same default list is passed to the reader and used as the elvis fallback, so
            // both a missing value and a missing reader give xssKeywords.
            urlXssFeatureList =
                featureListReader?.getValue(null, "yoda_url_xss_feature_list", listType, xssKeywords)
                    ?: xssKeywords
            val loggerListReader: ConfigReader? = azerothInstance.getConfigReader()
            urlXssLoggerFeatureList =
                loggerListReader?.getValue(null, "yoda_url_xss_logger_feature_list", listType, ArrayList<String>())
                    ?: ArrayList<String>()
            val moreCodeTypeReader: ConfigReader? = azerothInstance.getConfigReader()
            moreCodeTypeEnabled =
                moreCodeTypeReader?.getBoolean(project = null, key = "yoda_xss_support_more_code_type", defaultValue = false) ?: false
            // A null value from the config switches the feature off rather than keeping the
            // previous state.
            val configListener: ConfigListener<Boolean> = object : ConfigListener<Boolean> {
                override fun onConfigChanged(key: String, value: Boolean?) {
                    if (!PatchProxy.applyVoidTwoRefs(key, value, this, javaClass, "1")) {
                        urlXssEnabled = value ?: false
                    }
                }
            }
            val configListener2: ConfigListener<Boolean> = object : ConfigListener<Boolean> {
                override fun onConfigChanged(key: String, value: Boolean?) {
                    if (!PatchProxy.applyVoidTwoRefs(key, value, this, javaClass, "1")) {
                        moreCodeTypeEnabled = value ?: false
                    }
                }
            }
            val configListener3: ConfigListener<List<String>> = object : ConfigListener<List<String>> {
                override fun onConfigChanged(key: String, value: List<String>?) {
                    if (!PatchProxy.applyVoidTwoRefs(key, value, this, javaClass, "1")) {
                        var tempList: List<String>? = value
                        // A null pushed value restores the default keywords instead of clearing
                        // the list.
                        if (value == null) {
                            tempList = xssKeywords
                        }
                        urlXssFeatureList = tempList
                    }
                }
            }
            // A null pushed value becomes an empty list, which makes checkUrl report no match.
            val configListener4: ConfigListener<List<String>> = object : ConfigListener<List<String>> {
                override fun onConfigChanged(key: String, list: List<String>?) {
                    if (!PatchProxy.applyVoidTwoRefs(key, list, this, javaClass, "1")) {
                        urlXssLoggerFeatureList = list ?: ArrayList<String>()
                    }
                }
            }
            // Each registration asks Azeroth for a reader again; a null reader silently skips that
            // listener.
            val enabledWatchReader: ConfigReader? = azerothInstance.getConfigReader()
            enabledWatchReader?.addListener(
                project = null, key = "yoda_url_xss_feature_open",
                type = Boolean::class.java,
                defaultValue = false,
                listener = configListener
            )
            val featureListWatchReader: ConfigReader? = azerothInstance.getConfigReader()
            featureListWatchReader?.addListener(
                project = null, key = "yoda_url_xss_feature_list",
                type = listType,
                defaultValue = null,
                listener = configListener3
            )
            val loggerListWatchReader: ConfigReader? = azerothInstance.getConfigReader()
            loggerListWatchReader?.addListener(
                project = null, key = "yoda_url_xss_logger_feature_list",
                type = listType,
                defaultValue = null,
                listener = configListener4
            )
            val moreCodeTypeWatchReader: ConfigReader? = azerothInstance.getConfigReader()
            moreCodeTypeWatchReader?.addListener(
                project = null, key = "yoda_xss_support_more_code_type",
                type = Boolean::class.java,
                defaultValue = false,
                listener = configListener2
            )
            // There is no elvis here, so a null reader leaves this field null rather than set to a
            // default WhiteHostConfig.
            val whiteHostReader: ConfigReader? = azerothInstance.getConfigReader()
            urlXssWhiteHostConfig = whiteHostReader?.getValue(
                null,
                "yoda_url_xss_feature_open_in_white_host",
                WhiteHostConfig::class.java,
                WhiteHostConfig()
            )
            val configListener5: ConfigListener<WhiteHostConfig> = object : ConfigListener<WhiteHostConfig> {
                override fun onConfigChanged(key: String, config: WhiteHostConfig?) {
                    if (!PatchProxy.applyVoidTwoRefs(key, config, this, javaClass, "1")) {
                        // Only non-null configs are stored, so a null update keeps the last known
                        // config.
                        config?.let {
                            urlXssWhiteHostConfig = config
                        }
                    }
                }
            }
            val whiteHostWatchReader: ConfigReader? = azerothInstance.getConfigReader()
            whiteHostWatchReader?.addListener(
                project = null, key = "yoda_url_xss_feature_open_in_white_host",
                type = WhiteHostConfig::class.java,
                defaultValue = WhiteHostConfig(),
                listener = configListener5
            )
        } catch (e: Exception) {
            // Only the message is logged; the object still finishes initializing, with the partial
            // state described above.
            Logger2.log("XssManager", "XssManager init, exception: " + e.message)
        }
    }

    /**
     * Runs the full check, including the html, unicode, hex and octal stages, against
     * urlXssLoggerFeatureList.
     */
    fun checkUrl(url: String?): CheckResult {
        val proxyResult = PatchProxy.applyOneRefs(url, this, XssManager::class.java, "2")
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as CheckResult
        }
        return isXssUrl(url, urlXssLoggerFeatureList, true)
    }

    /**
     * Looks for a keyword in the lower-cased url, then in its url-decoded form and,
     * when [start] is set, in its html, unicode, hex and octal decoded forms.
     */
    fun isXssUrl(url: String?, keywords: List<String>?, start: Boolean): CheckResult {
        var keywords = keywords
        val proxyResult = PatchProxy.applyObjectObjectBoolean(
            XssManager::class.java,
            "3",
            this,
            url,
            keywords,
            start
        )
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as CheckResult
        }
        // Null and empty URLs are never reported.
        if (url == null || url.isEmpty()) {
            return CheckResult.of(false)
        }
        // A null or empty keyword list means nothing can match, so the check returns early.
        if (keywords == null || keywords.isEmpty()) {
            return CheckResult.of(false)
        }
        try {
            // Locale.US keeps lower-casing independent of the device locale, so characters such as
            // 'I' always become 'i'.
            var lowerCaseUrl = url.toLowerCase(Locale.US)
            // Empty keywords are dropped because every string contains "", which would make each
            // URL look malicious.
            val validKeywords = keywords.filter { it.isNotEmpty() }
            keywords = validKeywords
            for (element in keywords) {
                if (BooleanUtil.isTrue(lowerCaseUrl.contains(element))) {
                    return CheckResult.create(true, element, "url")
                }
            }
            // The holder carries the text forward: after each stage it holds that stage's
            // twice-decoded text, which becomes the next stage's input.
            val urlHolder = UrlHolder()
            urlHolder.url = lowerCaseUrl
            // Example: "%253cscript" decodes to "%3cscript" in the first round and to "<script" in
            // the second, and matches "<script".
            val checkUrlEncoded = checkUrlEncoded(urlHolder, keywords)
            if (checkUrlEncoded != null) {
                return CheckResult.create(true, checkUrlEncoded, "url_encode")
            }
            // With start false, only the raw text and the URL-decoded text are checked.
            if (!start) {
                return CheckResult.of(false)
            }
            // From here on, each stage sees the output of all earlier stages. The html stage sees
            // twice URL-decoded text, so "%26lt;script" is caught here as "<script".
            val checkHtmlEncoded = checkHtmlEncoded(urlHolder, keywords)
            if (checkHtmlEncoded != null) {
                return CheckResult.create(true, checkHtmlEncoded, "html_encode")
            }
            val checkUnicodeEncoded = checkUnicodeEncoded(urlHolder, keywords)
            if (checkUnicodeEncoded != null) {
                return CheckResult.create(true, checkUnicodeEncoded, "unicode")
            }
            val checkHexEncoded = checkHexEncoded(urlHolder, keywords)
            if (checkHexEncoded != null) {
                return CheckResult.create(true, checkHexEncoded, "hex")
            }
            val checkOctalEncoded = checkOctalEncoded(urlHolder, keywords)
            if (checkOctalEncoded != null) {
                return CheckResult.create(true, checkOctalEncoded, "octal")
            }
        } catch (e: Exception) {
            // Any exception ends the checks and falls through to a negative result.
            Logger2.log("XssManager", "isXssUrl, e: " + e.message)
        }
        return CheckResult.of(false)
    }

    // Each check decodes the holder's text twice, stores the second round and the match back into it.
    fun checkUrlEncoded(urlHolder: UrlHolder, list: List<String>): String? {
        val proxyResult = PatchProxy.applyTwoRefs(urlHolder, list, this, XssManager::class.java, "5")
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as String?
        }
        try {
            // A malformed escape such as a lone "%" makes URLDecoder throw. The catch then returns
            // null without updating the holder, so the later stages work on the lower-cased URL.
            val urlDecoderRound1 = URLDecoder.decode(urlHolder.url)
            // Lower-casing again after decoding makes "%3C" and "%3c" both produce "<".
            val lowerCaseUrl = urlDecoderRound1?.toLowerCase(Locale.US)
            val urlDecoderRound2 = URLDecoder.decode(lowerCaseUrl)
            val roundTwoLower = urlDecoderRound2?.toLowerCase(Locale.US)
            return findMatchingKeyword(lowerCaseUrl, roundTwoLower, list).also {
                // The holder is updated even when no keyword was found, because later stages need
                // the decoded text either way.
                urlHolder.url = roundTwoLower
                urlHolder.keyword = it
            }
        } catch (e: Exception) {
            Logger2.log("XssManager", "urlEncodeCheck, e: " + e.message)
            return null
        }
    }

    fun checkHtmlEncoded(urlHolder: UrlHolder, list: List<String>): String? {
        val proxyResult = PatchProxy.applyTwoRefs(urlHolder, list, this, XssManager::class.java, "6")
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as String?
        }
        try {
            // Two rounds undo double escaping such as "&amp;lt;", which becomes "&lt;" and then
            // "<".
            val htmlDecoderRound1 = unescapeHtml(urlHolder.url)
            val htmlDecoderRound2 = unescapeHtml(htmlDecoderRound1)
            return findMatchingKeyword(
                htmlDecoderRound1,
                htmlDecoderRound2,
                list
            ).also {
                urlHolder.url = htmlDecoderRound2
                urlHolder.keyword = it
            }
        } catch (e: Exception) {
            Logger2.log("XssManager", "htmlEncodeCheck, e: " + e.message)
            return null
        }
    }

    fun checkUnicodeEncoded(urlHolder: UrlHolder, list: List<String>): String? {
        val proxyResult = PatchProxy.applyTwoRefs(urlHolder, list, this, XssManager::class.java, "7")
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as String?
        }
        try {
            val unicodeDecoderRound1: String? = unescapeUnicode(
                urlHolder.url
            )
            val unicodeDecoderRound2: String? = unescapeUnicode(
                unicodeDecoderRound1
            )
            return findMatchingKeyword(
                unicodeDecoderRound1,
                unicodeDecoderRound2,
                list
            ).also { matchingKeyword ->
                urlHolder.url = unicodeDecoderRound2
                urlHolder.keyword = matchingKeyword
            }
        } catch (e: Exception) {
            Logger2.log(
                "XssManager",
                "unicodeEncodeCheck, e: " + e.message
            )
            return null
        }
    }

    fun checkHexEncoded(holder: UrlHolder, combinedList: List<String>): String? {
        var foundKeyword: String? = null
        val proxyResult = PatchProxy.applyTwoRefs(
            holder,
            combinedList,
            this,
            XssManager::class.java,
            "8"
        )
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as String?
        }
        try {
            // Example: \x3cscript decodes to "<script". Each escape must have exactly two hex
            // digits.
            val firstRoundResult = unescapeHex(holder.url)
            val secondRoundResult: String? = unescapeHex(firstRoundResult)
            foundKeyword = findMatchingKeyword(
                firstRoundResult,
                secondRoundResult,
                combinedList
            )
            // As in the other stages, the holder is overwritten on both match and miss, so the
            // octal stage works on this output.
            holder.url = secondRoundResult
            holder.keyword = foundKeyword
            return foundKeyword
        } catch (e: Exception) {
            Logger2.log(
                "XssManager",
                "hexEncodeCheck, e: " + e.message
            )
            return null
        }
    }

    fun checkOctalEncoded(holder: UrlHolder, combinedList: List<String>): String? {
        var foundKeyword: String? = null
        val proxyResult = PatchProxy.applyTwoRefs(
            holder,
            combinedList,
            this,
            XssManager::class.java,
            "9"
        )
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as String?
        }
        try {
            // Example: \074script decodes to "<script". The first digit is limited to 0–3, so the
            // largest value is \377, which is 255.
            val firstRoundResult: String? = unescapeOctal(holder.url)
            val secondRoundResult: String? = unescapeOctal(firstRoundResult)
            foundKeyword = findMatchingKeyword(
                firstRoundResult,
                secondRoundResult,
                combinedList
            )
            holder.url = secondRoundResult
            holder.keyword = foundKeyword
            return foundKeyword
        } catch (e: Exception) {
            Logger2.log(
                "XssManager",
                "octalEncodeCheck, e: " + e.message
            )
            return null
        }
    }

    // Returns the first non-empty keyword contained in either string.
    fun findMatchingKeyword(str1: String?, str2: String?, list: List<String>): String? {
        val proxyResult = PatchProxy.applyThreeRefs(
            str1,
            str2,
            list,
            this,
            XssManager::class.java,
            "10"
        )
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as String?
        }
        // Keywords are tried in list order, not by position in the text. For each keyword the
        // first-round string is checked before the second-round string, and the first hit is
        // returned.
        return list.filter { it.length > 0 }.find { keyword ->
            BooleanUtil.isTrue(str1?.let {
                it.contains(keyword)
            }) || BooleanUtil.isTrue(str2?.contains(keyword))
        }
    }

    fun unescapeUnicode(unicode: String?): String? {
        val proxyResult = PatchProxy.applyOneRefs(unicode, this, XssManager::class.java, "13")
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as String?
        }
        // The regex needs a literal backslash before the "u", because the Kotlin string's four
        // backslashes become one escaped backslash in the regex.
        return unicode?.replace(
            "\\\\u([0-9a-fA-F]{4})".toRegex()
        ) { result ->
            val hexString = result.groupValues[1]
            // The four hex digits give a value from 0 to 0xFFFF, which always fits in one Char.
            hexString.toInt(16).toChar().toString()
        }
    }

    fun unescapeHex(hex: String?): String? {
        val proxyResult = PatchProxy.applyOneRefs(hex, this, XssManager::class.java, "14")
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as String?
        }
        // Two hex digits give 0–255, which is turned directly into a Char.
        return hex?.replace("\\\\x([0-9a-fA-F]{2})".toRegex()) { result ->
            result.groupValues[1].toInt(16).toChar().toString()
        }
    }

    fun unescapeOctal(octal: String?): String? {
        val proxyResult = PatchProxy.applyOneRefs(octal, this, XssManager::class.java, "15")
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as String?
        }
        return octal?.replace(
            "\\\\([0-3][0-7]{2})".toRegex()
        ) { result ->
            val group1: String = result.groupValues[1]
            // Parsed in base 8, so "074" becomes 60, which is '<'.
            group1.toInt(8).toChar().toString()
        }
    }

    /**
     * Handles only these five named entities; any other entity text passes through unchanged.
     */
    fun unescapeHtml(htmlEscaped: String?): String? {
        val proxyResult = PatchProxy.applyOneRefs(htmlEscaped, this, XssManager::class.java, "12")
        if (proxyResult != PatchProxyResult::class.java) {
            return proxyResult as String?
        }
        // "&amp;" is replaced after "&lt;" and "&gt;", so "&amp;lt;" only becomes "&lt;" in the
        // first round. The second round in checkHtmlEncoded turns that into "<".
        return htmlEscaped?.let { it.replace("&lt;", "<") }
            ?.let { it.replace("&gt;", ">") }
            ?.let { it.replace("&amp;", "&") }
            ?.let { it.replace("&quot;", "\"") }
            ?.let { escaped ->
                escaped.replace(
                    "&#39;",
                    "'"
                )
            }
    }
}
