package web.offline

/** Told of the offline-package handler's progress: a list request starting, and changed package entries. */
interface OfflineInfoListener {
    fun onRequestStart()

    fun onPackageInfoChanged(hyId: String)

    fun onMatchInfoChanged(hyId: String)
}
