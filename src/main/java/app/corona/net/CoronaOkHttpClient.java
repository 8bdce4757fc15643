/*
 * Configures the OkHttp client for these requests on top of BaseRetrofitConfig. createClient
 * builds from createOkHttpClientBuilder with a retry limit of 10, and that builder adds
 * CoronaParamsNetInterceptors through the superclass helper. getEventListenerFactory registers a
 * CoronaEventListenerFactory with EventListenerRegistry a single time, shared across all
 * instances, and then returns the superclass factory.
 */
package app.corona.net;

import com.kwai.feature.api.corona.api.fast.CoronaParamsNetInterceptors;
import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.network.BaseRetrofitConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Scheduler;

import java.util.concurrent.atomic.AtomicBoolean;

import netevent.EventListenerRegistry;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public class CoronaOkHttpClient extends BaseRetrofitConfig {

    /**
     * Static, so every instance shares this one registration flag; compareAndSet lets only one of
     * several concurrent callers add the factory.
     */
    private static final AtomicBoolean sCoronaFactoryAdded = new AtomicBoolean(false);

    public CoronaOkHttpClient(@Nullable RouteType type, @Nullable Scheduler scheduler) {
        super(type, scheduler);
    }

    @Override
    @NotNull
    public OkHttpClient createClient() {
        Object apply = PatchProxy.apply(this, CoronaOkHttpClient.class, "2");
        if (apply != PatchProxyResult.class) {
            return (OkHttpClient) apply;
        }
        // Passes 10 as maxRetryTimes into the builder path below, which a patch hook can replace.
        OkHttpClient build = createOkHttpClientBuilder(10).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    @Override
    @NotNull
    public EventListener.Factory getEventListenerFactory() {
        Object apply = PatchProxy.apply(this, CoronaOkHttpClient.class, "3");
        if (apply != PatchProxyResult.class) {
            return (EventListener.Factory) apply;
        }
        // The first call adds a CoronaEventListenerFactory to the registry before the superclass
        // factory is returned.
        if (sCoronaFactoryAdded.compareAndSet(false, true)) {
            EventListenerRegistry.addFactory(new CoronaEventListenerFactory());
        }
        EventListener.Factory factory = super.getEventListenerFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "getEventListenerFactory(...)");
        return factory;
    }

    @Override
    @NotNull
    public OkHttpClient.Builder createOkHttpClientBuilder(int maxRetryTimes) {
        Object applyInt = PatchProxy.applyInt(CoronaOkHttpClient.class, "1", this, maxRetryTimes);
        if (applyInt != PatchProxyResult.class) {
            return (OkHttpClient.Builder) applyInt;
        }
        // The interceptor list holds only CoronaParamsNetInterceptors; where it sits among other
        // interceptors is decided by the superclass helper.
        OkHttpClient.Builder builder = createOkHttpClientBuilderWithInterceptors(CollectionsKt.listOf(new CoronaParamsNetInterceptors()), maxRetryTimes);
        Intrinsics.checkNotNullExpressionValue(builder, "createOkHttpClientBuilderWithInterceptors(...)");
        return builder;
    }
}
