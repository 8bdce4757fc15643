/*
 * Hands each detected JS jank to an upload task on a background thread, together with a snapshot
 * of the host's collected JS stack items, and empties that collection after every check.
 */
package com.kuaishou.krn.apm.fps

import com.facebook.react.modules.debug.JSJankCallback
import com.facebook.react.modules.debug.JSJankCallback.JSJankType
import com.kuaishou.krn.apm.JsJankModel
import com.kwai.async.AsyncThreadFactory
import jankhost.JsJankHost
import jankupload.JsJankUploadTask

class JsJankReporter (
    private val host: KrnPageLoadTimeReport,
    private val callback: JsJankHost.Listener,
) : JSJankCallback {

    override fun onJankChecked(type: JSJankType, snapshotId: Long, duration: Long) {

        if (type != JSJankType.NO_JANK) {
            // A copy is taken because the shared list is cleared right after, on every check
            // including NO_JANK.
            val jsStacks = host.jsStackItems.clone() as List<JsJankModel.JsStackItem>
            AsyncThreadFactory.execute(JsJankUploadTask(callback, type, snapshotId, duration, jsStacks, host))
        }

        host.jsStackItems.clear()
    }
}
