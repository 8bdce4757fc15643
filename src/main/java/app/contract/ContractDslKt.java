package app.contract;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.SinceKotlin;

import kotlin.jvm.internal.Intrinsics;

public final class ContractDslKt {
    /**
     * Declares a contract; the builder is only checked for null and is not invoked.
     */
    @ExperimentalContractsApi
    @kotlin.internal.ContractsDsl
    @kotlin.internal.InlineOnly
    @SinceKotlin(version = "1.3")
    public static final void contract(Function1<? super ContractBuilder, Unit> builder) {
        // Nothing else runs, so the lambda passed in never executes here.
        Intrinsics.checkNotNullParameter(builder, "builder");
    }
}
