package apiroute

/**
 * Splits the configured path on "||" or "&&" into the API path list, once, and returns that list.
 */
fun AnalyticsHub.parseApiPaths(): List<String> {
    // Returns early when pathConfig is null or empty, or when it was already parsed.
    if (!pathConfig.isNullOrEmpty().not() || parsed) {
        return apiPathList
    }
    // If an exception is thrown, parsed stays false and the next call parses again.
    try {
        val path = pathConfig
        if (null != path) {
            if (path.contains("||")) {
                // "||" is checked first, so a path with both operators splits on "||".
                operatorType = 2
                apiPathList = path.split("||") as MutableList<String>
            } else if (path.contains("&&")) {
                operatorType = 1
                apiPathList = path.split("&&") as MutableList<String>
            } else {
                apiPathList = mutableListOf(path)
            }
            parsed = true
        }
    } catch (ignored: Throwable) {
    }
    return apiPathList
}
