package reacthost;

import com.facebook.react.ReactInstanceManager;

/**
 * Stand-in for React Native's ReactApplication (react-android is not served): an Application that
 * holds a React Native host, whose instance manager runs the app's JS.
 */
public interface ReactNativeHostProvider {
    ReactHost getReactHost();

    interface ReactHost {
        ReactInstanceManager getInstanceManager();
    }
}
