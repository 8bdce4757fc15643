package handler;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactContext;

/**
 * Stand-in for the in-house React Native fork's hook (React Native is not served): what the runtime
 * asks when a native module is missing, so that the host can load the plug-in behind it and register
 * its modules.
 */
public interface DynamicRegisterHandler {
    void syncLoadPluginIfPluginIsUnLoad(ReactContext reactContext, String bridgeName);

    boolean updatePackages(ReactInstanceManager reactInstanceManager, ReactContext reactContext, String bridgeName);

    void didNotFindModule(ReactInstanceManager reactInstanceManager, CatalystInstanceImpl catalystInstance, String bridgeName);
}
