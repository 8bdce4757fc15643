package app.contract;

import kotlin.SinceKotlin;

/**
 * Effect returned by {@link ContractBuilder#callsInPlace}.
 */
@ExperimentalContractsApi
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface ContractEffect extends Effect {
}
