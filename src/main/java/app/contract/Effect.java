package app.contract;

import kotlin.SinceKotlin;

/**
 * Base type of the contract effects.
 */
@ExperimentalContractsApi
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface Effect {
}
