package app.feature.config;

import app.device.util.TagHolder;

import java.util.concurrent.Callable;

/**
 * 带可选缓存的值加载器。
 *
 * <p>提供者未就绪或加载异常时返回默认值；启用缓存时按键缓存加载结果，
 * 结果为 null 时以占位对象存储。</p>
 *
 */
public class CachedValue<T> {

    public static final String TAG = "g";

    /** 缓存中使用的空值常量（避免 ConcurrentHashMap 的 null 限制） */
    public static final Object NULL_VALUE = new Object();

    /** 值加载器 */
    public final Callable<T> mLoader;

    /** 缓存键 */
    public final String mCacheKey;

    /** 提供者未就绪或加载异常时返回的默认值 */
    public final T mDefault;

    /** 内存缓存 Map */
    public static final java.util.Map<String, Object> CACHE =
            new java.util.concurrent.ConcurrentHashMap<>();

    /** 名称 */
    public final String mName;

    /**
     * 构造加载器封装。
     *
     * @param featureName 名称
     * @param cacheKey    缓存键
     * @param loader      值加载回调
     * @param defaultVal  默认值
     */
    public CachedValue(String featureName, String cacheKey, Callable<T> loader, T defaultVal) {
        this.mName = featureName;
        this.mCacheKey = cacheKey;
        this.mLoader = loader;
        this.mDefault = defaultVal;
    }

    /**
     * 获取当前值（不使用缓存）。
     *
     * @return 当前值（或默认值）
     */
    public T get() {
        return load(false);
    }

    /**
     * 获取当前值（可选缓存）。
     *
     * <p>使用缓存时优先从本地缓存取结果，未命中时加载并写入缓存。不使用缓存时直接从加载器获取，
     * 且不写入缓存。</p>
     *
     * @param useCache true 表示使用缓存，false 表示不使用
     * @return 当前值（或默认值）
     */
    public T load(boolean useCache) {
        // 提供者未就绪时返回默认值
        if (!FeatureHost.isProviderReady()) {
            String tag = TagHolder.tag;
            return mDefault;
        }

        try {
            Object cached = null;

            // A cached NULL_VALUE means an earlier load returned null. It is returned as null
            // without calling the loader again.
            if (useCache) {
                // 尝试从缓存获取
                // NOTE: ConcurrentHashMap 不支持 null 值，因此使用 NULL_VALUE 作为标记。
                cached = CACHE.get(mCacheKey);

                if (cached != null) {
                    return cached == NULL_VALUE ? null : (T) cached;
                }
            }

            // This runs on a cache miss or when useCache is false. get() always takes this path.
            T result = mLoader.call();

            if (useCache) {
                // 结果不为 null 则存结果，否则存 NULL_VALUE
                CACHE.put(mCacheKey, result != null ? result : NULL_VALUE);
            }

            // Here cached is always null, so a null result returns null rather than mDefault. Only
            // an exception or an unready provider gives mDefault.
            return result != null ? result : (T) cached;
        } catch (Throwable t) {
            // Nothing is cached on failure, so the next cached call tries the loader again.
            return mDefault;
        }
    }
}
