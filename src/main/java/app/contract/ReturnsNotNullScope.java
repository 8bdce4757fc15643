package app.contract;

import kotlin.SinceKotlin;

/**
 * Effect returned by {@link ContractBuilder#returns()} and {@link ContractBuilder#returnsValue(Object)}.
 */
@ExperimentalContractsApi
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface ReturnsNotNullScope extends ContractScope {
}
