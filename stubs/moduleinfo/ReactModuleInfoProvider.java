// Stand-in for React Native's ReactModuleInfoProvider (react-android is not served; the code
// imports it under this name): tells the runtime about a package's native modules before any is made.
package moduleinfo;

import com.facebook.react.module.model.ReactModuleInfo;

import java.util.Map;

public interface ReactModuleInfoProvider {
    Map<String, ReactModuleInfo> getReactModuleInfos();
}
