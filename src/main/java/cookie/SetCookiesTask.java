/*
 * Runnable that keeps a domain and a cookie list from construction and, when run, passes both to
 * CookieManager.setCookies, unless the patch hook handles the call first.
 */
package cookie;

import com.kwai.robust.PatchProxy;

import java.util.List;

public final class SetCookiesTask implements Runnable {

    public final String domain;
    public final List cookies;

    public SetCookiesTask(String domain, List cookies) {
        this.domain = domain;
        this.cookies = cookies;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, SetCookiesTask.class, "1")) {
            return;
        }

        CookieManager.INSTANCE.setCookies(domain, cookies);
    }
}
