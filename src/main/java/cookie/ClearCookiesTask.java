/*
 * Runnable that keeps the collection passed at construction and, when run, hands it to
 * CookieManager's clearCookies, unless the patch hook handles the call first.
 */
package cookie;

import com.kwai.robust.PatchProxy;

import java.util.Collection;

public final class ClearCookiesTask implements Runnable {

    public final Collection cookies;

    public ClearCookiesTask(Collection cookies) {
        this.cookies = cookies;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ClearCookiesTask.class, "1")) {
            return;
        }

        CookieManager.INSTANCE.clearCookies(cookies);
    }
}
