/*
 * Default cookie module provider. It returns a fresh CookieInitModule unless PatchProxy supplies
 * one, ignores cookie resets, and is always ready.
 */
package webview.cookie;

import com.kwai.framework.init.InitModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.webview.cookie.CookieInitModule;

public class DefaultCookieModuleProvider implements CookieModuleProvider {

  @Override
  public InitModule getInitModule() {
    Object result = PatchProxy.apply(this, DefaultCookieModuleProvider.class, "1");
    if (result != PatchProxyResult.class) {
      return (InitModule) result;
    }
    // A new module is created on every call, not cached.
    return new CookieInitModule();
  }

  /**
   * Cookie resets have no effect here.
   */
  @Override
  public void onCookieReset() {

  }

  @Override
  public boolean isReady() {
    return true;
  }
}
