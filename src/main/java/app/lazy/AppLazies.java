package app.lazy;

import org.jetbrains.annotations.NotNull;

import sn3.a0_2;
import kotlin.Lazy;

/**
 * Holders built from the singleton providers below; each provider's invoke() computes that
 * holder's value.
 */
public final class AppLazies {

    @NotNull
    public static final Lazy gsonLazy = a0_2.c(GsonProvider.INSTANCE);

    @NotNull
    public static final Lazy configLazy = a0_2.c(ConfigProvider.INSTANCE);

    @NotNull
    public static final Lazy serviceLazy = a0_2.c(ServiceProvider.INSTANCE);

}
