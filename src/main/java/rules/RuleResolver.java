package rules;

import kotlin.e_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bridgecontext.BridgeContext;

@e_2
public interface RuleResolver {
    /**
     * Must return a result, never null; callers read isEnabled on it directly.
     */
    @NotNull
    RuleResult resolve(@Nullable BridgeContext bridgeContext, @NotNull String namespace, @NotNull String methodName);
}
