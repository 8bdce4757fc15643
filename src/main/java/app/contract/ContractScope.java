package app.contract;

import org.jetbrains.annotations.NotNull;

import sn3.x0_2;

/**
 * Common base of {@link ReturnsNotNullScope} and {@link ReturnsScope}.
 */
@ExperimentalContractsApi
@kotlin.internal.ContractsDsl
@x0_2(version = "1.3")
public interface ContractScope extends Effect {

    /**
     * The ReturnsEffect result is not a ContractScope, so this cannot be chained.
     */
    @ExperimentalContractsApi
    @kotlin.internal.ContractsDsl
    @NotNull
    ReturnsEffect returnsBoolean(boolean value);
}
