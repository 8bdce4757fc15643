package react;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Base of KRN's own React packages: the native modules and view managers the package creates are
 * the ones the runtime gets.
 */
public abstract class BaseReactPackage extends reactbase.BaseReactPackage {

  public abstract List<ModuleSpec> createKrnNativeModules(ReactApplicationContext reactContext);

  public List<ModuleSpec> createKrnViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  @Override
  public List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext) {
    return createKrnNativeModules(reactContext);
  }

  @Override
  public List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
    return createKrnViewManagers(reactContext);
  }
}
