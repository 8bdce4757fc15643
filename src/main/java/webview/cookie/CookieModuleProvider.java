/*
 * Readiness-aware source of the cookie InitModule and a cookie-reset hook.
 */
package webview.cookie;

import app.factory.Readiness;

import com.kwai.framework.init.InitModule;

public interface CookieModuleProvider extends Readiness {

  InitModule getInitModule();

  void onCookieReset();

}
