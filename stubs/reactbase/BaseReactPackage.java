// Stand-in for React Native's BaseReactPackage (react-android is not served): a package whose
// native modules and view managers are listed as specs and made lazily; the view manager names
// are those of its view manager specs.
package reactbase;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class BaseReactPackage implements ReactPackage {
    public abstract List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext);

    public abstract Map<String, ReactModuleInfo> getReactModuleInfos();

    public List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    public List<String> getViewManagerNames(ReactApplicationContext reactContext) {
        List<String> names = new ArrayList<>();
        for (ModuleSpec spec : getViewManagers(reactContext)) {
            names.add(spec.getName());
        }
        return names;
    }
}
