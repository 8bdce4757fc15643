/*
 * Builds and wires the container's content view once a ContainerFactory arrives. It stops early on
 * a proxy result or a finishing Activity, then records the fragment-created time, creates the view
 * and adds it full-size to the layout. Last, it hands the view its state controller, close
 * handler, launch model and listeners, plus any pending window or bundle.
 */
package app.krn.ui

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.widget.FrameLayout

import com.kwai.kds.krn.api.page.KwaiRnContainerView
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.kwai.sdk.switchconfig.SwitchConfigManager

import io.reactivex.functions.Consumer

import krn.host.LaunchHost

import factory.ContainerFactory

class ContainerShowObserver(
    private val owner: KwaiRnContainerView,
    private val layout: FrameLayout?
) : Consumer<ContainerFactory> {

    override fun accept(factory: ContainerFactory) {
        val support = PatchProxy.applyVoidOneRefs(factory, this, ContainerShowObserver::class.java, "1")
        if (support) return
        val context = owner.context
        val isActivityFinished = context is Activity && context.isFinishing
        if (isActivityFinished) return
        owner.launchModel?.let { launchModel ->
            launchModel.timing.setFragmentCreatedTime(SystemClock.elapsedRealtime())
        }
        // A Boolean proxy result overrides the switch; otherwise the krn_use_context_create_view
        // switch, true by default, chooses the owner's context over its activity.
        val patchResult = PatchProxy.apply(owner, KwaiRnContainerView::class.java, "4")
        val useContextCreateView = if (patchResult != PatchProxyResult::class.java) {
            patchResult as Boolean
        } else {
            SwitchConfigManager.getInstance().getBooleanValue("krn_use_context_create_view", true)
        }
        owner.contentView = if (useContextCreateView) {
            factory.createView(owner.context, false)
        } else {
            factory.createView(owner.activity as Context, false)
        }
        layout?.addView(owner.contentView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        (owner.contentView as LaunchHost).setKrnStateController(owner.stateController!!)
        // Falls back to the owner itself when no close handler was set.
        val closeHandler = owner.closeHandler ?: owner
        (owner.contentView as LaunchHost).setCloseHandler(closeHandler)
        // Async loading also passes the owner as its last argument, while the other branch shows
        // the real container view directly.
        if (owner.launchModel?.shouldLoadAsync() == true) {
            (owner.contentView as? LaunchHost)?.loadAsync(owner.activity, owner.lifecycleOwner, owner.launchModel, null, owner)
        } else {
            (owner.contentView as? LaunchHost)?.showRealContainerView(owner.activity, owner.lifecycleOwner, owner.launchModel, null)
        }
        for (listener in owner.listeners) {
            (owner.contentView as LaunchHost).addListener(listener!!)
        }
        // A window and a bundle captured before the content view existed are replayed here, after
        // the controller and listeners are in place.
        if (owner.windowPending) {
            (owner.contentView as LaunchHost).setAttachedWindow(owner.attachedWindow)
        }
        if (owner.hasPendingBundle) {
            (owner.contentView as LaunchHost).onCreate(owner.pendingBundle)
        }
    }
}
