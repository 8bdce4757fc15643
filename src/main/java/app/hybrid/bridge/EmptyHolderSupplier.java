/*
 * Zero-argument function object whose shared INSTANCE seeds the lazy response parser in
 * YodaWebViewHolder; each invoke builds a new ResponseTypeParser unless the PatchProxy call
 * supplies a result.
 */
package app.hybrid.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class EmptyHolderSupplier extends Lambda<ResponseTypeParser> implements Function0<ResponseTypeParser> {
    public static final EmptyHolderSupplier INSTANCE = new EmptyHolderSupplier();

    public EmptyHolderSupplier() {
        super(0);
    }

    @Override
    @NotNull
    public final ResponseTypeParser invoke() {
        Object apply = PatchProxy.apply(this, EmptyHolderSupplier.class, "1");
        // PatchProxyResult.class is the sentinel meaning no replacement result, so a parser is
        // constructed only in that case.
        return apply != PatchProxyResult.class ? (ResponseTypeParser) apply : new ResponseTypeParser();
    }
}
