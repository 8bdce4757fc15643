package reactpackage;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.ExceptionsManagerModule;

import java.util.ArrayList;
import java.util.List;

import runtime.RuntimeListener;

/**
 * Stand-in for React Native's CoreModulesPackage (react-android is not served): the runtime's own
 * modules. Of them only the exception manager is rebuilt here (the others serve the JS engine,
 * which is not rebuilt).
 */
public class CorePackage extends LazyPackage {
    private final ReactInstanceManager instanceManager;

    public CorePackage(ReactInstanceManager instanceManager, RuntimeListener backButtonListener, Object uiImplementationProvider,
            boolean lazyViewManagersEnabled, int minTimeLeftInFrameMs, int flags) {
        this.instanceManager = instanceManager;
    }

    @Override
    public List<ModuleHolder> getNsrNativeModuleIterator(ReactApplicationContext reactContext) {
        List<ModuleHolder> holders = new ArrayList<>();
        holders.add(new ModuleHolder("ExceptionsManager", () -> new ExceptionsManagerModule(reactContext, instanceManager)));
        return holders;
    }
}
