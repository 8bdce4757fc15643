/*
 * Rule resolver that asks each wrapped resolver in list order and stops at the first result that
 * is not enabled, returning that result. If every resolver enables the call, or the list is empty,
 * it returns a new enabled result.
 */
package rules;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import bridgecontext.BridgeContext;

public final class CompositeRuleResolver implements RuleResolver {
    @NotNull
    public final List<RuleResolver> resolvers;

    public CompositeRuleResolver(@NotNull List<? extends RuleResolver> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // The list is stored as given, not copied, so later changes to it change the resolution.
        this.resolvers = (List<RuleResolver>) list;
    }

    @Override
    @NotNull
    public RuleResult resolve(@Nullable BridgeContext bridgeContext, @NotNull String namespace, @NotNull String methodName) {
        // Any result other than the PatchProxyResult class marker comes from a patch and is
        // returned in place of the normal resolution.
        Object applyThreeRefs = PatchProxy.applyThreeRefs(bridgeContext, namespace, methodName, this, CompositeRuleResolver.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (RuleResult) applyThreeRefs;
        }
        Intrinsics.checkParameterIsNotNull(namespace, "nameSpace");
        Intrinsics.checkParameterIsNotNull(methodName, "methodName");
        // Order matters: a disabling resolver placed earlier hides the results of those after it.
        for (RuleResolver resolver : this.resolvers) {
            RuleResult result = resolver.resolve(bridgeContext, namespace, methodName);
            if (!result.isEnabled()) {
                return result;
            }
        }
        // Mask 6 has bit 2 set, so the stored code is 201, not 0, and the message is null.
        return new RuleResult(true, 0, null, 6, null);
    }
}
