/*
 * Runs as a Callable on a logout event. It clears the cookie manager and cookie cache of the
 * PageLoadRecord's cookie store, dispatches a CookieClearTask through YodaDispatcher, then may
 * call CookieInitModule.initCookie. Logging brackets the whole task and the inner removal, and
 * nested PatchProxy guards can cut off the stages inside them.
 */
package webview.cookie;

import event.LogoutEvent;

import app.tracking.FrameworkWebviewManager;

import com.kuaishou.webkit.CookieManager;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.webview.cookie.CacheStats;
import com.velbeno.gifshow.webview.cookie.CookieInitModule;

import cookie.CookieClearTask;
import cookie.PageLoadRecord;
import cookie.WebCookieStore;

import dispatch.YodaDispatcher;

import java.util.concurrent.Callable;

import weblog.WebLogger;

/**
 * Removes all cookies and, unless the logout event says otherwise, initializes them again.
 */
public final class ForceRemoveCookiesTask implements Callable<Boolean> {

   public final LogoutEvent event;

   @Override
   public Boolean call() {
      LogoutEvent logoutEvent = this.event;
      FrameworkWebviewManager.getInstance().log("CookieInitModule", "sync forceRemoveAllCookie");
      // Each nested guard returning true skips everything inside it. For example, a true from the
      // CacheStats guard skips all removal, but the finish log and the possible re-init below
      // still run.
      if (!PatchProxy.applyVoid(null, CacheStats.class, "5")) {
         PageLoadRecord record = PageLoadRecord.instance;
         if (!PatchProxy.applyVoid(record, PageLoadRecord.class, "19")) {
            WebLogger logger = WebLogger.INSTANCE;
            logger.log("yoda removeAllCookies start");
            if (!PatchProxy.applyVoid(record, PageLoadRecord.class, "44")) {
               WebCookieStore store = record.getCookieStore();
               if (!PatchProxy.applyVoid(store, WebCookieStore.class, "8")) {
                  CookieManager manager = store.getCookieManager();
                  // A null cookie manager skips only removeAllCookie. The cache is still cleared
                  // and the clear task still dispatched.
                  if (manager != null) {
                     manager.removeAllCookie();
                  }
                  store.getCookieCache().clear();
                  YodaDispatcher.dispatch(new CookieClearTask());
               }
            }
            logger.log("yoda removeAllCookies finish");
         }
      }
      FrameworkWebviewManager.getInstance().log("CookieInitModule", "sync forceRemoveAllCookie finish.");
      // The re-init happens only when the event does not set skipCookieInit. The event must be
      // non-null because it is read here.
      if (!logoutEvent.skipCookieInit) {
         FrameworkWebviewManager.getInstance().log("CookieInitModule", "initCookie on LogoutEvent.");
         CookieInitModule.initCookie();
      }
      // Returns true no matter which stages ran or were skipped.
      return true;
   }

   public ForceRemoveCookiesTask(LogoutEvent event) {
      this.event = event;
   }
}
