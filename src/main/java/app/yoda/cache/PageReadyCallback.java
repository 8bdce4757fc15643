/*
 * LoadIntercept that marks the given YodaSession ready when onIntercept fires, unless the patch
 * check takes over the call.
 */
package app.yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaSession;

public class PageReadyCallback implements LoadIntercept {
    public final YodaSession session;

    public PageReadyCallback(YodaSession yodaSession) {
        this.session = yodaSession;
    }

    @Override
    public void onIntercept() {
        if (!PatchProxy.applyVoid(this, PageReadyCallback.class, "1")) {
            this.session.setReady(true);
        }
    }
}
