/*
 * Copies the user state from the KPopContextProvider obtained through FactoryHolder into
 * KPopRuleKit.currentContext; KPopRuleKit's static initializer calls initContext once it has built
 * its rule list.
 */
package bubble;

import com.kwai.robust.PatchProxy;

import app.factory.FactoryHolder;

import org.jetbrains.annotations.NotNull;

public final class KPopContextHolder {

    @NotNull
    public static final KPopContextHolder INSTANCE = new KPopContextHolder();

    public final void initContext() {
        if (PatchProxy.applyVoid(this, KPopContextHolder.class, "1"))
            return;
        KPopContextProvider provider = (KPopContextProvider) FactoryHolder.get(1512067932);
        KPopUserState state = provider.getContextState();
        KPopRuleKit ruleKit = KPopRuleKit.INSTANCE;
        if (!PatchProxy.applyVoidOneRefs(state, ruleKit, KPopRuleKit.class, "1")) {
            KPopRuleKit.currentContext = state;
        }
    }
}
