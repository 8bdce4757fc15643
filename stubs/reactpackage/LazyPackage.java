package reactpackage;

import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

import nsrpackages.NsrPackage;

/**
 * Stand-in for React Native's LazyReactPackage (react-android is not served): a package whose
 * modules are made only when first asked for, through their holders.
 */
public abstract class LazyPackage implements NsrPackage {
    public abstract List<ModuleHolder> getNsrNativeModuleIterator(ReactApplicationContext reactContext);

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        for (ModuleHolder holder : getNsrNativeModuleIterator(reactContext)) {
            modules.add(holder.getModule());
        }
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactContext reactContext) {
        return new ArrayList<>();
    }
}
