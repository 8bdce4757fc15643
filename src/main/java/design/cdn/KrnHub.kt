package design.cdn

import android.content.Context

/** Loads a provider's CDN info for one resource type off the caller's thread, into the cache. */
class KrnHub(
    private val holder: ServiceHolder,
    private val resType: String,
    private val context: Context,
    private val prefix: String,
    private val token: String?,
    private val errorReporting: Boolean
) : Runnable {
    override fun run() {
        CdnPathComposer.loadCdnInfo(context, holder, resType, prefix, token, errorReporting)
    }
}
