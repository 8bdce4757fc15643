/*
 * Checks the cookie module's start-up and logout handling using Robolectric's CookieManager. The
 * init module turns cookie acceptance on. A LogoutEvent posted on the RxBus clears the web cookies
 * and the page-load record's cookie cache, posts a CookieClearEvent, and runs the init again. A
 * LogoutEvent with skipCookieInit set, passed straight to ForceRemoveCookiesTask, leaves
 * acceptance off.
 */
package webview.cookie;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;

import com.velbeno.gifshow.util.rx.RxBus;

import cookie.CookieClearEvent;
import cookie.PageLoadRecord;
import event.LogoutEvent;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultCookieModuleProviderTest {

    @Test
    public void startUpModuleTurnsOnCookiesForWebPages() {
        // Starts with acceptance off, so the assertion can only pass if the init module turned it
        // on.
        CookieManager.getInstance().setAcceptCookie(false);

        new DefaultCookieModuleProvider().getInitModule().execute();

        assertTrue(CookieManager.getInstance().acceptCookie());
    }

    @Test
    public void logoutWipesCookiesAndCacheThenInitsAgainUnlessSkipped() {
        new DefaultCookieModuleProvider().getInitModule().execute();
        TestObserver<CookieClearEvent> cleared = RxBus.INSTANCE.toObservable(CookieClearEvent.class).test();
        CookieManager.getInstance().setCookie("https://shop.example.com", "token=abc");
        PageLoadRecord.instance.getCookieStore().getCookieCache().put("shop.example.com", "token=abc");
        // Acceptance is switched off so that the check after logout shows the init ran again.
        CookieManager.getInstance().setAcceptCookie(false);

        RxBus.INSTANCE.post(new LogoutEvent());
        // Idling the main looper lets the logout work posted to it finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(CookieManager.getInstance().getCookie("https://shop.example.com"));
        assertTrue(PageLoadRecord.instance.getCookieStore().getCookieCache().isEmpty());
        assertFalse(cleared.values().isEmpty());
        assertTrue(CookieManager.getInstance().acceptCookie());

        LogoutEvent skip = new LogoutEvent();
        skip.skipCookieInit = true;
        // Off again, so staying off after the task proves the init was skipped.
        CookieManager.getInstance().setAcceptCookie(false);
        assertTrue(new ForceRemoveCookiesTask(skip).call());
        assertFalse(CookieManager.getInstance().acceptCookie());
    }
}
