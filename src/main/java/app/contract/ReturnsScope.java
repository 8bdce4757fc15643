package app.contract;

import sn3.x0_2;

/**
 * Effect returned by {@link ContractBuilder#returnsNotNull()}.
 */
@ExperimentalContractsApi
@kotlin.internal.ContractsDsl
@x0_2(version = "1.3")
public interface ReturnsScope extends ContractScope {
}
