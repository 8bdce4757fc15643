package app.hybrid.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import so3.n0_2;

import ro3.a_2;

/**
 * Shared instance supplying ResponseTypeParser values for YodaWebViewHolder.
 */
public final class EmptyHolderSupplier extends n0_2<ResponseTypeParser> implements a_2<ResponseTypeParser> {
    public static final EmptyHolderSupplier INSTANCE = new EmptyHolderSupplier();

    public EmptyHolderSupplier() {
        super(0);
    }

    @Override
    @NotNull
    public final ResponseTypeParser invoke() {
        Object apply = PatchProxy.apply(this, EmptyHolderSupplier.class, "1");
        // Unless patched, every call creates a new ResponseTypeParser instead of reusing one.
        return apply != PatchProxyResult.class ? (ResponseTypeParser) apply : new ResponseTypeParser();
    }
}
