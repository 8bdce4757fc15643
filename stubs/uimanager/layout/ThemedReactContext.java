// Stand-in for React Native's ThemedReactContext (react-android is not served; this obfuscated
// name is the one the code imports): the context that a React instance's views are made with. It
// shares the instance's bridge and lifecycle listeners with the application context it wraps.
// The NSR code imports it under the fork's name q0_2; those callers are pointed here.
package uimanager.layout;

import android.content.Context;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
    private final ReactApplicationContext reactApplicationContext;

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        super(base);
        this.reactApplicationContext = reactApplicationContext;
        if (reactApplicationContext.hasActiveCatalystInstance()) {
            initializeWithInstance(reactApplicationContext.getCatalystInstance());
        }
    }

    /** The fork's form with the JS module name of the page; the name is not used here. */
    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base, String moduleName) {
        this(reactApplicationContext, base);
    }

    /** True once a JS engine (catalyst instance) runs for this context. */
    public boolean jsEngineBindSuccess() {
        return hasActiveCatalystInstance();
    }

    /** Whether this is a native pre-render (NSR) context, made before any JS engine runs. */
    public boolean isNsrContext() {
        return false;
    }

    /** No native-modules thread here: the runnable runs in place. */
    public void runOnNativeModulesQueueThread(Runnable runnable) {
        runnable.run();
    }

    public ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    /** The activity in front of the instance's pages. */
    @Override
    public android.app.Activity getCurrentActivity() {
        return reactApplicationContext.getCurrentActivity();
    }

    /** JS modules are those of the instance: calls reach the application context's JS. */
    @Override
    public <T> T getJSModule(Class<T> moduleInterface) {
        return reactApplicationContext.getJSModule(moduleInterface);
    }

    /** Native modules are those of the instance. */
    @Override
    public <T> T getNativeModule(Class<T> moduleClass) {
        return reactApplicationContext.getNativeModule(moduleClass);
    }

    @Override
    public void addLifecycleEventListener(LifecycleEventListener listener) {
        reactApplicationContext.addLifecycleEventListener(listener);
    }

    @Override
    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        reactApplicationContext.removeLifecycleEventListener(listener);
    }
}
