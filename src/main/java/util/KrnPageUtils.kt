package util

import com.kuaishou.krn.model.LaunchModel
import com.kwai.kds.krn.api.page.view.KrnRootFrameLayout

/**
 * Helpers of KRN pages.
 */
object KrnPageUtils {
    /** Marks the start of a page load: the time goes into the page's timing. */
    @JvmStatic
    fun onStartLoad(rootLayout: KrnRootFrameLayout?, launchModel: LaunchModel) {
        launchModel.timing.loadStartTime = android.os.SystemClock.elapsedRealtime()
    }
}
