/*
 * Supplies the kop download code with one Retrofit per holder, built on the first getApiService
 * call through the shared RetrofitProvider factory. Kotlin's default lazy is synchronized, so
 * concurrent first calls share one instance. PatchProxy hooks can replace the whole getter or only
 * the lazy read.
 */
package app.preload.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kop.download.ApiServiceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

public final class RetrofitHolder implements ApiServiceProvider {

    /**
     * Holds the lazy wrapper, not the Retrofit; it is set only in the constructor.
     */
    @NotNull  public Lazy retrofitLazy;

    public RetrofitHolder() {
        if (PatchProxy.applyVoid(this, RetrofitHolder.class, "1")) return;
        retrofitLazy = LazyKt.lazy(RetrofitProvider.instance);
    }

    @Override
    @NotNull
    public Retrofit getApiService() {
        Object result = PatchProxy.apply(this, RetrofitHolder.class, "3");
        if (result != PatchProxyResult.class) {
            return (Retrofit) result;
        }

        Retrofit retrofit;
        Object lazyResult = PatchProxy.apply(this, RetrofitHolder.class, "2");
        if (lazyResult != PatchProxyResult.class) {
            retrofit = (Retrofit) lazyResult;
        } else {
            retrofit = (Retrofit) retrofitLazy.getValue();
        }
        // Throws if the value from the lazy factory or from a hook is null, so the non-null return
        // contract holds.
        Intrinsics.checkNotNullExpressionValue(retrofit, "<get-mRetrofit>(...)");
        return retrofit;
    }
}
