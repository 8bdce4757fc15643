/*
 * A shared Runnable that deletes the loadingCache folder under the app's files directory. It
 * resolves that directory from Azeroth's context each time it runs, not at construction.
 */
package app.webbridge;

import com.kwai.robust.PatchProxy;

import java.io.File;

import azeroth.Azeroth;
import netutil.FileUtil;

public final class LoadingCacheCleaner implements Runnable {
    public static final LoadingCacheCleaner instance = new LoadingCacheCleaner();

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, LoadingCacheCleaner.class, "1")) return;
        File loadingCacheFolder = new File(Azeroth.INSTANCE.getContext().getFilesDir(), "loadingCache");
        FileUtil.delete(loadingCacheFolder);
    }
}
