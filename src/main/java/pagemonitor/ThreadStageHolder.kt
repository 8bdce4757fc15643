package pagemonitor

import apiroute.ThreadStage

/** A hybrid page (web, KRN, ...) that knows its own thread stages, page type and page id. */
interface ThreadStageHolder {
    val threadStages: List<ThreadStage>?
    val pageType: Int
    val pageId: String?
}
