package app.contract;

import sn3.x0_2;

/**
 * Effect returned by {@link ContractBuilder#returns()} and {@link ContractBuilder#returnsValue(Object)}.
 */
@ExperimentalContractsApi
@kotlin.internal.ContractsDsl
@x0_2(version = "1.3")
public interface ReturnsNotNullScope extends ContractScope {
}
