package app.event.mapper;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Its class object keys the patch hooks "3" to "9" in the mapper classes.
 */
public final class EventMapperHolder {

    @NotNull
    public static final EventMapperHolder INSTANCE = new EventMapperHolder();

    // Lazily built mapper from proto events to attribute maps.
    @NotNull
    public static final Lazy mappers = LazyKt.lazy(EventMapperRegistry.INSTANCE);
}
