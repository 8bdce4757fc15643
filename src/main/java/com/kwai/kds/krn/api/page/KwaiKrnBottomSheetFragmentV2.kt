package com.kwai.kds.krn.api.page

import android.view.View
import android.view.ViewGroup
import com.kuaishou.llmerchant.R
import app.krn.ui.ExpandSheetTask
import app.krn.ui.FloatingConfig

/**
 * The bottom sheet of a config with animDuration 1: it opens hidden and rises once it is laid
 * out, with the config's animation duration, and the page can switch it between its own height
 * and the full screen.
 */
class KwaiKrnBottomSheetFragmentV2 : KwaiKrnBottomSheetFragment() {

    override fun setupBottomSheet(config: FloatingConfig?, dialogContentView: View) {
        super.setupBottomSheet(config, dialogContentView)
        getBottomSheetBehavior()?.apply {
            isHideable = true
            state = 5
        }
        dialogContentView.post(ExpandSheetTask(this))
    }

    /** Full screen fills the dialog; otherwise the sheet takes the config's height. */
    fun switchFullScreen(fullScreen: Boolean, config: FloatingConfig) {
        config.displayMode = if (fullScreen) 1 else 0
        val container = view?.findViewById<View>(R.id.rn_container) ?: return
        val params = container.layoutParams
        params.height = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else config.height
        container.layoutParams = params
    }

    /** The page's requests for the sheet's state ("full" or "half"), run by BottomSheetStateAction. */
    class SheetStateHandler
}
