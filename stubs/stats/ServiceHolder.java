// Stands in for the platform's hidden package-stats observer (android.content.pm.IPackageStatsObserver.Stub),
// which android.jar does not export: the callback that PackageManager.getPackageSizeInfo answers.
package stats;

import android.content.pm.PackageStats;
import android.os.RemoteException;

public final class ServiceHolder {
    private ServiceHolder() {}

    public abstract static class PackageStatsCallback {
        public abstract void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException;
    }
}
