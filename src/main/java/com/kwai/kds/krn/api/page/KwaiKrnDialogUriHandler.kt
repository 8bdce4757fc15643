/*
 * Opens a routed page request as a floating dialog, with the work done on the main thread.
 * OpenTask rewrites the request URI and asks KrnContainerUtils which path to take. It either
 * launches KwaiKrnDialogActivity with the URI plus launch-timing query parameters, or parses the
 * URI into parameters for a KwaiKrnDialogFragment shown over the requesting FragmentActivity.
 */
package com.kwai.kds.krn.api.page

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.kwai.platform.krouter.handler.AnnotationUriHandler
import krn.container.KrnContainerUtils
import app.krn.ui.LaunchModelHooks
import krnservice.ServiceHolder
import launchmodel.LaunchModelParser
import routerequest.RubasPageRequest
import app.router.RouteResultListener
import util.FeatureUtil

class KwaiKrnDialogUriHandler : AnnotationUriHandler() {
    override fun handleInternal(request: RubasPageRequest, callback: RouteResultListener) {
        FeatureUtil.runOnMain(OpenTask(request))
    }

    class OpenTask(private val request: RubasPageRequest) : Runnable {
        override fun run() {
            val uri = LaunchModelHooks.rewriteUri(request.uri)
            // A null rewritten URI throws here because of the non-null assertion.
            if (KrnContainerUtils.INSTANCE.shouldUseActivity(uri!!)) {

                KrnContainerUtils.INSTANCE.handleKeepPlaying(uri)
                val context = request.context
                ServiceHolder.instance.notifyLaunch(uri)
                val intent = Intent(context, KwaiKrnDialogActivity::class.java)
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that
                // is not an Activity.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val builder = uri.buildUpon()
                // Adds the wall-clock and since-boot start times in milliseconds, plus a marker
                // for the activity path, to the URI the activity receives.
                builder.appendQueryParameter("startTimestamp", System.currentTimeMillis().toString())
                builder.appendQueryParameter("startTimeNodeSinceBoot", SystemClock.elapsedRealtime().toString())
                builder.appendQueryParameter("fromActivityScene", "1")
                intent.data = builder.build()
                context.startActivity(intent)
            } else {
                val activity = request.context as? FragmentActivity
                // The fragment path needs a FragmentActivity for its fragment manager; for any
                // other context the request silently does nothing.
                if (activity == null) {
                    return
                }
                // The URI is rewritten again from the original request instead of reusing the
                // value above.
                val dialogUri = LaunchModelHooks.rewriteUri(request.uri)
                val krnParam = LaunchModelParser.parse(activity, dialogUri!!)
                val fragment = KwaiKrnDialogFragment.Companion.createFragment(krnParam)
                fragment.show(activity.supportFragmentManager, null)
            }
        }
    }
}
