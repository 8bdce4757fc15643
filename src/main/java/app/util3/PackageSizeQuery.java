/*
 * Builds a dynamic proxy that implements the platform's size observer interface and forwards its
 * completion call to the callback, then invokes the query with that proxy. Any failure while
 * loading the interface, finding the method or invoking it is reported to the callback as (null,
 * false).
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import stats.ServiceHolder;

/**
 * Asks the package manager for a package's storage sizes (before Android 8.0). The platform's
 * getPackageSizeInfo is hidden, so it is called by reflection; the answer, or a failure, goes to
 * the callback.
 */
public final class PackageSizeQuery {

    private PackageSizeQuery() {
    }

    public static void queryOwnSize(Context context, ServiceHolder.PackageStatsCallback callback) {
        queryPackageSize(context, context.getPackageName(), callback);
    }

    public static void queryPackageSize(Context context, String packageName,
            ServiceHolder.PackageStatsCallback callback) {
        try {
            // The observer interface is not public API, so it is loaded by name; where it is
            // absent, forName throws and the callback gets the failure answer.
            Class<?> observerType = Class.forName("android.content.pm.IPackageStatsObserver");
            Object observer = Proxy.newProxyInstance(observerType.getClassLoader(), new Class<?>[]{observerType},
                    (proxy, method, args) -> {
                        // Only this call reaches the callback, with args[0] as the stats and
                        // args[1] as the success flag; every other call on the proxy returns null.
                        if ("onGetStatsCompleted".equals(method.getName())) {
                            callback.onGetStatsCompleted((PackageStats) args[0], (Boolean) args[1]);
                        }
                        return null;
                    });
            Method query = PackageManager.class.getMethod("getPackageSizeInfo", String.class, observerType);
            // The sizes do not come back from invoke; they arrive later through the observer.
            query.invoke(context.getPackageManager(), packageName, observer);
        } catch (Exception e) {
            try {
                // An exception thrown by the callback here is swallowed, so the method never
                // throws to its caller.
                callback.onGetStatsCompleted(null, false);
            } catch (Exception ignored) {
            }
        }
    }
}
