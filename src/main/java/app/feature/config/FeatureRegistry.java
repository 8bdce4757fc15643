/*
 * Static state shared by the config code: a per-thread scope flag read by SafeValue and a
 * copy-on-write listener list.
 */
package app.feature.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 功能配置的共享状态：线程作用域标记与监听器列表。
 */
public class FeatureRegistry {

    public static final String TAG = "c";

    /** 当前线程是否处于受信作用域；{@link SafeValue} 仅在为 true 时加载值 */
    public static final ThreadLocal<Boolean> sInTrustedScope = new ThreadLocal<>();

    /** 功能变更监听器列表 */
    public static final List<FeatureListener> sListeners = new CopyOnWriteArrayList<>();
}
