package app.contract;

import sn3.x0_2;

/**
 * Base type of the contract effects.
 */
@ExperimentalContractsApi
@kotlin.internal.ContractsDsl
@x0_2(version = "1.3")
public interface Effect {
}
