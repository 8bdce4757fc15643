package app.contract;

import org.jetbrains.annotations.NotNull;

import kotlin.SinceKotlin;

/**
 * Common base of {@link ReturnsNotNullScope} and {@link ReturnsScope}.
 */
@ExperimentalContractsApi
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface ContractScope extends Effect {

    /**
     * The ReturnsEffect result is not a ContractScope, so this cannot be chained.
     */
    @ExperimentalContractsApi
    @kotlin.internal.ContractsDsl
    @NotNull
    ReturnsEffect returnsBoolean(boolean value);
}
