/*
 * Supplies the Gson configured in RxUtil as a Kotlin no-argument function, which AppInfo wraps in
 * a lazy.
 */
package app.util.common;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import app.rx.util.RxUtil;

import config.GsonSupplier;
import config.RxConfiguration;

public final class GsonProvider extends Lambda<Gson> implements kotlin.jvm.functions.Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    @NotNull
    public final Gson invoke() {
        Object result = PatchProxy.apply(this, GsonProvider.class, "1");
        if (result != PatchProxyResult.class) {
            return (Gson) result;
        }
        RxUtil rxUtil = RxUtil.INSTANCE;
        // resolves the configured Gson supplier of RxUtil
        Object supplierResult = PatchProxy.apply(rxUtil, RxUtil.class, "13");
        GsonSupplier gsonSupplier;
        // A non-sentinel PatchProxy value replaces the configured supplier.
        if (supplierResult != PatchProxyResult.class) {
            gsonSupplier = (GsonSupplier) supplierResult;
        } else {
            // Initialization must come first so mConfiguration is set before gsonSupplier is read
            // from it.
            rxUtil.ensureInitialized();
            RxConfiguration configuration = RxUtil.mConfiguration;
            gsonSupplier = configuration.gsonSupplier;
        }
        // Each invoke asks the supplier again; through AppInfo.gsonLazy it runs only once.
        return gsonSupplier.get();
    }
}
