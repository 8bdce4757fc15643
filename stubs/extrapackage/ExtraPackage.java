package extrapackage;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

import nsrpackages.NsrPackage;

/**
 * Stand-in for the React Native runtime's extra package of engine modules (react-android is not
 * served; the JS engine is not rebuilt): it adds no module or view manager here.
 */
public class ExtraPackage implements NsrPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactContext reactContext) {
        return new ArrayList<>();
    }
}
