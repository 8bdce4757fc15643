package com.velbeno.gifshow.webview.cookie;

import android.webkit.CookieManager;

import com.kwai.framework.init.InitModule;
import com.velbeno.gifshow.util.rx.RxBus;

import event.LogoutEvent;
import webview.cookie.ForceRemoveCookiesTask;

/**
 * Starts cookies for web pages at start-up, and again after a logout has wiped them.
 */
public class CookieInitModule extends InitModule {

    @Override
    public void execute() {
        initCookie();
        RxBus.INSTANCE.toObservable(LogoutEvent.class).subscribe(event -> new ForceRemoveCookiesTask(event).call());
    }

    /**
     * Web pages keep and send cookies.
     */
    public static void initCookie() {
        CookieManager.getInstance().setAcceptCookie(true);
    }
}
