/*
 * A shared Runnable that asks the offline path store to clean up when the web cache config is
 * enabled, and otherwise deletes the whole offline root directory. The config is read when the
 * task runs, not when it is queued.
 */
package app.webbridge;

import com.kwai.robust.PatchProxy;

import app.webview.helper.WebCacheConfigHelper;
import netutil.FileUtil;
import web.offline.OfflinePackageHandler;

public final class OfflineCacheFlushTask implements Runnable {
    public static final OfflineCacheFlushTask instance = new OfflineCacheFlushTask();

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, OfflineCacheFlushTask.class, "1")) return;
        if (WebCacheConfigHelper.INSTANCE.getConfig().enable) {
            OfflinePackageHandler.offlinePaths.cleanUp();
        } else {
            FileUtil.delete(OfflinePackageHandler.offlinePaths.getRootDir());
        }
    }
}
