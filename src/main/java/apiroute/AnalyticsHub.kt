package apiroute

/**
 * One configured API path rule: the raw pathConfig and, once parseApiPaths() has run, its path
 * list and operator (1 for "&&", 2 for "||").
 */
class AnalyticsHub(var pathConfig: String? = null) {
    var parsed = false
    var operatorType = 0
    var apiPathList: MutableList<String> = mutableListOf()
}
