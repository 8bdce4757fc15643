package app.pack;

import com.kwai.sdk.eve.EveManager;

/** Fetches the task package for one identity on the package manager's executor. */
public final class PackageFetchTask implements Runnable {
    public final EveManager.PackageManager packageManager;
    public final String identity;

    public PackageFetchTask(EveManager.PackageManager packageManager, String identity) {
        this.packageManager = packageManager;
        this.identity = identity;
    }

    @Override
    public void run() {
        packageManager.onPackageFetched(identity);
    }
}
