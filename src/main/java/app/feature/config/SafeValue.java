package app.feature.config;

import app.device.util.TagHolder;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 安全值加载器。
 *
 * <p>仅当当前线程处于受信作用域、开关未被阻止且提供者已就绪时调用加载器。</p>
 *
 * <p>与 {@link CachedValue} 的关键差异：</p>
 * <ul>
 *   <li>不缓存结果——每次调用重新从加载器获取值</li>
 *   <li>不满足上述条件时返回默认值</li>
 *   <li>在异常时返回默认值——不传播加载错误</li>
 * </ul>
 *
 */
public class SafeValue<T> {

    public static final String TAG = "d";

    /** 每次调用时的值加载器（不缓存） */
    public final Callable<T> mLoader;
    /** 用于开关阻止检查的键 */
    public final String mCacheKey;
    /** 降级时返回的默认值 */
    public final T mDefault;

    /** 缓存 Map。 */
    public static final Map<String, Object> CACHE = new ConcurrentHashMap<>();
    /** 名称。 */
    public final String mName;
    /** 空值占位对象。 */
    public static final Object NULL_VALUE = new Object();

    /**
     * 创建安全值加载器。
     *
     * @param featureName 名称
     * @param cacheKey    用于开关阻止检查的键
     * @param loader      每次调用时的值加载回调
     * @param defaultVal  降级值（阻止、未就绪或异常时返回）
     */
    public SafeValue(String featureName, String cacheKey, Callable<T> loader, T defaultVal) {
        this.mName = featureName;
        this.mCacheKey = cacheKey;
        this.mLoader = loader;
        this.mDefault = defaultVal;
    }

    /**
     * 获取当前值。
     *
     * <p>每次调用都从加载器重新获取值。不满足加载条件或加载过程中出现异常时，
     * 返回默认值。</p>
     *
     * @return 当前值（受阻时为默认值）
     */
    public T get() {
        // 当前线程不在受信作用域时直接返回默认值
        if (!Boolean.TRUE.equals(FeatureRegistry.sInTrustedScope.get())) {
            // Unset and FALSE both fall back. This check runs first, so nothing else is consulted
            // outside the scope.
            return mDefault;
        }

        // 开关被阻止时降级
        if (FeatureHost.sProvider != null && FeatureHost.sProvider.isBlockedFor(mCacheKey)) {
            // A blocked key returns the default even from a ready provider. With no provider this
            // check is skipped, and the readiness check below returns the default.
            return mDefault;
        }
        // 提供者未就绪时降级
        if (!FeatureHost.isProviderReady()) {
            String tag = TagHolder.tag;
            return mDefault;
        }

        // Catching Throwable includes Errors, so any loader failure yields mDefault. The loader
        // runs on every call and nothing is stored.
        try {
            return mLoader.call();
        } catch (Throwable t) {
            return mDefault;
        }
    }
}
