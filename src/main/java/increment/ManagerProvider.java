/*
 * Builds a MelvoTroCacheProvider from the captured manager's diffProvider, unless a hook under
 * IncrementManager key "35" returns one. The manager itself is also passed to the hook.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import melvotro.MelvoTroCacheProvider;

import kotlin.jvm.functions.Function0;

public final class ManagerProvider implements Function0 {
    public final IncrementManager manager;

    @Override
    public final Object invoke() {
        IncrementManager incrementManager = this.manager;
        Object result = PatchProxy.applyOneRefsWithListener(incrementManager, null, IncrementManager.class, "35");
        MelvoTroCacheProvider provider;
        if (result != PatchProxyResult.class) {
            provider = (MelvoTroCacheProvider) result;
        } else {
            // Nothing is cached here, so each invoke creates a new provider.
            provider = new MelvoTroCacheProvider(incrementManager.diffProvider);
            PatchProxy.onMethodExit(IncrementManager.class, "35");
        }
        return provider;
    }

    public ManagerProvider(IncrementManager manager) {
        this.manager = manager;
    }
}
