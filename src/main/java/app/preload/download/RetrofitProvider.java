package app.preload.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

import kopapi.KopApiConfig;

import network.FactoryRegistry;

import retrofit2.Retrofit;

/**
 * Shared factory that is handed to LazyKt.lazy. Unless a patch supplies one, each invoke builds a
 * new Retrofit from KopApiConfig.
 */
public final class RetrofitProvider implements Function0 {

    public static final RetrofitProvider instance =  new RetrofitProvider();

    @Override
    public final Object invoke() {
        Object result = PatchProxy.applyWithListener(null, RetrofitHolder.class, "4");
        Retrofit retrofit;
        if (result != PatchProxyResult.class) {
            retrofit = (Retrofit) result;
        } else {
            retrofit = FactoryRegistry.create(new KopApiConfig());
            // onMethodExit is reached only on the unpatched path and is keyed to RetrofitHolder id
            // "4", the same key given to applyWithListener.
            PatchProxy.onMethodExit(RetrofitHolder.class, "4");
        }
        return retrofit;
    }
}
