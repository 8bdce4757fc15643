package pagemonitor

/** The JSON body of a page's debug log: its load report fields plus custom values. */
class ReportParams {
    var pageName: String? = null
    var pageKey: String? = null
    var pageCode: String? = null
    var pageId: String? = null
    var uuid: String? = null
    var resultCode: String? = null
    var reason: String? = null
    var hybridPageType: Int = 0
    var stageDurations: Map<String, Long>? = null
    val customParams: MutableMap<String, Any?> = LinkedHashMap()
}

/** Copies a page's load report into the debug log's params. */
object ReportParamsFiller {
    @JvmStatic
    fun fill(params: ReportParams, event: pagestage.KrnInitParams) {
        params.pageName = event.pageName
        params.pageKey = event.pageKey
        params.pageCode = event.pageCode
        params.pageId = event.pageId
        params.uuid = event.uuid
        params.resultCode = event.resultCode
        params.reason = event.reason
        params.hybridPageType = event.hybridPageType
        params.stageDurations = LinkedHashMap(event.stageDurations)
    }
}
