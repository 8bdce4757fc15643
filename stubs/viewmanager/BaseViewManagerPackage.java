package viewmanager;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

import nsrpackages.NsrPackage;

/**
 * Stand-in for React Native's package of its own view managers (view, text, image; react-android is
 * not served and those views are not rebuilt): it gives none, so NSR gets its view managers only
 * from the page's packages.
 */
public class BaseViewManagerPackage implements NsrPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactContext reactContext) {
        return new ArrayList<>();
    }
}
