/*
 * Runnable that keeps the collection given at construction and, when run, passes it to
 * CookieManager.removeCookies, unless the patch hook handles the call.
 */
package cookie;

import com.kwai.robust.PatchProxy;

import java.util.Collection;

public final class RemoveCookiesTask implements Runnable {

    public final Collection cookies;

    public RemoveCookiesTask(Collection cookies) {
        this.cookies = cookies;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, RemoveCookiesTask.class, "1")) {
            return;
        }

        CookieManager.INSTANCE.removeCookies(cookies);
    }
}
