/*
 * Supplies, for a given NsrReactContext, native modules keyed by string and JavaScript modules
 * keyed by their interface class.
 */
package rn.bridge;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;

import nsr.NsrReactContext;

import java.util.Map;

public interface ModuleProvider {
    Map<String, NativeModule> getNativeModules(NsrReactContext context);

    Map<Class<? extends JavaScriptModule>, JavaScriptModule> getJsModules(NsrReactContext context);
}
