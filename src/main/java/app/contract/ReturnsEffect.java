package app.contract;

import kotlin.SinceKotlin;

/**
 * Effect returned by {@link ContractScope#returnsBoolean}.
 */
@ExperimentalContractsApi
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface ReturnsEffect extends Effect {
}
