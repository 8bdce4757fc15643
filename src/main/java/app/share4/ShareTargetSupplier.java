/*
 * Function0 that returns the provider's current target when it is a ShareTargetDelegate, and null
 * otherwise. A patch hook keyed on ShareTargetProvider may supply the value instead.
 */
package app.share4;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import kotlin.jvm.functions.Function0;

public final class ShareTargetSupplier implements Function0 {
    public final ShareTargetProvider targetProvider;

    @Override
    public final Object invoke() {
        ShareTargetProvider provider = this.targetProvider;
        ShareTargetDelegate delegate = null;
        // A non-sentinel patch result is cast directly and returned without asking the provider.
        Object patched = PatchProxy.applyOneRefsWithListener(provider, null, ShareTargetProvider.class, "5");
        ShareTargetDelegate result;
        if (patched != PatchProxyResult.class) {
            result = (ShareTargetDelegate) patched;
        } else {
            ShareOperation target = provider.getTarget();
            // instanceof is false for a null target, so a missing target also yields null.
            result = target instanceof ShareTargetDelegate ? (ShareTargetDelegate) target : delegate;
            // The exit notification is only sent on the unpatched path.
            PatchProxy.onMethodExit(ShareTargetProvider.class, "5");
        }
        return result;
    }

    public ShareTargetSupplier(ShareTargetProvider targetProvider) {
        this.targetProvider = targetProvider;
    }
}
