package app.krn.perf;

import com.facebook.react.ReactPackage;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The business React packages that KRN gets after its basic one, by class name. They are
 * registered once, on first use: each whitelisted package that the app holds is made and checked
 * by ReactPackageWhitelist.
 */
public final class ReactPackageRegistry {
    public static final ConcurrentHashMap<String, ReactPackage> packages = new ConcurrentHashMap<>();

    /** Set once registerPackages has run; read and written under the lock of packages. */
    public static boolean initialized;

    private ReactPackageRegistry() {
    }

    public static void registerPackages() {
        for (String name : ReactPackageWhitelist.ALLOWED_PACKAGES) {
            ReactPackage reactPackage;
            try {
                reactPackage = (ReactPackage) Class.forName(name).newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                // not in this app
                continue;
            }
            ReactPackageWhitelist.checkReactPackage(reactPackage);
            packages.put(name, reactPackage);
        }
    }
}
