package nsrpackages;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

/**
 * Stands in for React Native's ReactPackage as the in-house fork's NSR code takes it (react-android
 * is not served): the native modules and view managers that a package gives a React context.
 */
public interface NsrPackage extends ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);

    List<ViewManager> createViewManagers(ReactContext reactContext);
}
