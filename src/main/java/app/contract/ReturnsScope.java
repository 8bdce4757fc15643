package app.contract;

import kotlin.SinceKotlin;

/**
 * Effect returned by {@link ContractBuilder#returnsNotNull()}.
 */
@ExperimentalContractsApi
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface ReturnsScope extends ContractScope {
}
