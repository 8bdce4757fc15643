/*
 * Contract that decides, for a bridge context, namespace and method name, whether a call is
 * enabled, and returns a RuleResult.
 */
package rules;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bridgecontext.BridgeContext;

@Metadata
public interface RuleResolver {
    @NotNull
    RuleResult resolve(@Nullable BridgeContext bridgeContext, @NotNull String namespace, @NotNull String methodName);
}
