/*
 * Background step that readies the image pipeline and then rebuilds the host's cached node tree.
 * Fresco is set up through the KRN init handler when one exists; otherwise it is initialized with
 * the default config, but only if it has not been initialized yet. The build reads cache info for
 * the host's disk cache and page url, then moves buildState from start to either end or failed.
 */
package com.facebook.react.views.nsr.uimanager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.bridge.MetaDiskCacheManager;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.modules.fresco.FrescoModule;
import com.kwai.robust.PatchProxy;

import frescoinit.FrescoInitHandler;

public final class NsrNodeBuildTask implements Runnable {

    public final NsrDiskCacheManager hostNode;

    @Override
    public final void run() {
        NsrDiskCacheManager host = hostNode;
        if (!PatchProxy.applyVoid(host, NsrDiskCacheManager.class, "9")) {
            FrescoInitHandler handler = FrescoModule.getKrnFrescoInitHandler();
            if (handler != null) {
                handler.onFrescoInit();
            } else if (!Fresco.hasBeenInitialized()) {
                Fresco.initialize(host.context, FrescoModule.getDefaultConfig(host.context));
            }
        }

        if (!PatchProxy.applyVoid(host, NsrDiskCacheManager.class, "10")) {
            host.buildState = NsrType.BUILD_NSR_NODE_START;
            host.hookStats.mGetCacheStartTimeStamp = System.currentTimeMillis();
            if (host.buildNsrNode(MetaDiskCacheManager.getInstance().getNsrCacheInfo(host.getDiskCache(), host.getPageUrl()))) {
                host.buildState = NsrType.BUILD_NSR_NODE_END;
                // On success the next stage, startNsr2, always runs on the UI thread, whichever
                // thread ran this task.
                UiThreadUtil.runOnUiThread(() -> host.startNsr2());
            } else {
                host.logMessage("buildNsrNode failed");
                // On failure the partial root and node map are dropped, so no half-built tree is
                // left behind.
                host.rootNode = null;
                host.eventLog.nodes.clear();
                host.buildState = NsrType.BUILD_NSR_NODE_FAILED;
            }
        }
    }

    public NsrNodeBuildTask(NsrDiskCacheManager host) {
        this.hostNode = host;
    }
}
