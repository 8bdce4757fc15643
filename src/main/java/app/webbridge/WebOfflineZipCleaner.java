/*
 * A Runnable that deletes the webOfflineZip folder under the root directory given at construction.
 * OfflineCacheMigrator passes the app's files directory as that root.
 */
package app.webbridge;

import com.kwai.robust.PatchProxy;

import java.io.File;

import netutil.FileUtil;

public final class WebOfflineZipCleaner implements Runnable {
    public final File rootDir;

    public WebOfflineZipCleaner(File rootDir) {
        this.rootDir = rootDir;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, WebOfflineZipCleaner.class, "1")) return;
        File webOfflineZipParent = new File(rootDir, "webOfflineZip");
        FileUtil.delete(webOfflineZipParent);
    }
}
