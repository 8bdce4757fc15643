package testing;

import app.krn.perf.ReactPackageRegistry;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

import reactbase.BaseReactPackage;

/** A React page's host for view-manager and module tests. */
public final class ReactHost {
    private ReactHost() {
    }

    /** A context on a running catalyst instance; each event it sends to JS goes into events as "name@viewTag". */
    public static ReactApplicationContext context(List<String> events) {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.initializeWithInstance(new CatalystInstanceImpl(context));
        context.addJsEventListener((name, data) -> events.add(((Object[]) data)[1] + "@" + ((Object[]) data)[0]));
        return context;
    }

    /** The package that the app registers under this class name. */
    public static BaseReactPackage registered(String packageClass) {
        ReactPackageRegistry.registerPackages();
        return (BaseReactPackage) ReactPackageRegistry.packages.get(packageClass);
    }
}
