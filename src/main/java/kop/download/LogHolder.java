package kop.download;

import app.offlinecache.ConfigFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The offline bundle cache's logger: the log service of its config, fetched once. */
public final class LogHolder {

    public static final LogHolder INSTANCE = new LogHolder();

    public static final Lazy<LogHolder> instanceLazy = LazyKt.lazy(() -> INSTANCE);

    public static final Lazy<Logger2> loggerLazy = LazyKt.lazy(() -> ConfigFactory.INSTANCE.invoke().getLogService());

    private LogHolder() {
    }
}
