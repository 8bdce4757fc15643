package reactpackage;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nsrpackages.NsrPackage;

/**
 * Stand-in for React Native's TurboReactPackage (react-android is not served): a package that
 * names its modules up front and makes each one by name.
 */
public abstract class TurboPackage implements NsrPackage {
    public abstract NativeModule getModule(String name, ReactApplicationContext reactContext);

    public abstract Map<String, ReactModuleInfo> getModuleInfos();

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        for (String name : getModuleInfos().keySet()) {
            modules.add(getModule(name, reactContext));
        }
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactContext reactContext) {
        return new ArrayList<>();
    }
}
