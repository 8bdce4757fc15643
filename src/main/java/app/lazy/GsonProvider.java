/*
 * Zero-argument function that creates the Gson held by AppLazies.gsonLazy, so one Gson is built on
 * first use and shared.
 */
package app.lazy;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

public final class GsonProvider extends kotlin.jvm.internal.Lambda<Gson> implements kotlin.jvm.functions.Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final Gson invoke() {
        // Any result other than the PatchProxyResult.class sentinel is used in place of a fresh
        // Gson.
        Object apply =
                PatchProxy.apply(this, GsonProvider.class, "1");
        return apply != PatchProxyResult.class ?
                (Gson) apply : new Gson();
    }
}
