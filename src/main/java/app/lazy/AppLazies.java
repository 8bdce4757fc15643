/*
 * Holds three shared lazy values, a Gson, a Logger2 and an ObjectCache, each built by its provider
 * singleton on first access.
 */
package app.lazy;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class AppLazies {

    @NotNull
    public static final Lazy gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);

    @NotNull
    public static final Lazy configLazy = LazyKt.lazy(ConfigProvider.INSTANCE);

    @NotNull
    public static final Lazy serviceLazy = LazyKt.lazy(ServiceProvider.INSTANCE);

}
