/*
 * Declares the builder interface of the contract DSL, where each call describes one effect and
 * returns an Effect subtype: returnsValue and returns give a ReturnsNotNullScope, returnsNotNull
 * gives a ReturnsScope, and callsInPlace gives a ContractEffect. The nested DefaultImpls supplies
 * the omitted invocation kind for callsInPlace and then forwards to the builder.
 */
package app.contract;

import kotlin.contracts.InvocationKind;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Function;
import kotlin.SinceKotlin;

/**
 * Builder passed to {@link ContractDslKt#contract}.
 */
@ExperimentalContractsApi
@kotlin.internal.ContractsDsl
@SinceKotlin(version = "1.3")
public interface ContractBuilder {

    @kotlin.internal.ContractsDsl
    @NotNull
    ReturnsNotNullScope returnsValue(@Nullable Object value);

    @kotlin.internal.ContractsDsl
    @NotNull
    ReturnsScope returnsNotNull();

    @kotlin.internal.ContractsDsl
    @NotNull
    ReturnsNotNullScope returns();

    @kotlin.internal.ContractsDsl
    @NotNull
    <R> ContractEffect callsInPlace(@NotNull Function<? extends R> then, @NotNull InvocationKind kind);

    final class DefaultImpls {
        // Uses InvocationKind.UNKNOWN when bit 2 of the mask marks the kind as omitted.
        public static ContractEffect callsInPlace$default(ContractBuilder builder, Function then, InvocationKind kind, int mask, Object handler) {
            // A non-null handler means a super call, which this helper cannot dispatch, so it
            // throws before touching the builder.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
            }
            // Example: mask 2 or 3 gives UNKNOWN, since 2 & 2 and 3 & 2 are nonzero, while mask 0
            // or 1 passes the caller's kind through unchanged.
            return builder.callsInPlace(then, (mask & 2) != 0 ? InvocationKind.UNKNOWN : kind);
        }
    }
}
