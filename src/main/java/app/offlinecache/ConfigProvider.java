package app.offlinecache;

/**
 * Supplies the offline bundle cache's config (IOC IMPL_MAP id -586174288, built by
 * kop.KopConfigProvider); ConfigFactory asks it when no config was set.
 */
public interface ConfigProvider {
    CacheConfig get();
}
