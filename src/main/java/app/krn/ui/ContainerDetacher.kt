/*
 * Removes the given container view from its parent only while it is still attached to a window.
 * The whole body, including the closing onMethodExit call, is skipped when the PatchProxy result
 * is anything other than the PatchProxyResult class.
 */
package app.krn.ui

import android.view.ViewGroup

import com.kwai.kds.krn.api.page.KwaiRnContainerView
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult

import androidx.core.view.ViewCompat

class ContainerDetacher(private val container: KwaiRnContainerView) : () -> Unit {

    override fun invoke() {
        val patchResult = PatchProxy.applyOneRefsWithListener(container, null, KwaiRnContainerView::class.java, "34")
        if (patchResult != PatchProxyResult::class.java) {
            return
        }
        // Removal needs a parent, which must be a ViewGroup, and ViewCompat.isAttachedToWindow(container) returning true.
        if (container.parent != null && ViewCompat.isAttachedToWindow(container)) {
            (container.parent as ViewGroup).removeView(container)
        }
        PatchProxy.onMethodExit(KwaiRnContainerView::class.java, "34")
    }
}
