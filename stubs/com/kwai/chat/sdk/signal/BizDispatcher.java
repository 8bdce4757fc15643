// Stands in for the IM SDK's BizDispatcher (not served by any registry): one lazily created
// instance per business type, where a null or empty type is the main business.
package com.kwai.chat.sdk.signal;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BizDispatcher<T> {
    private final Map<String, T> instances = new HashMap<>();

    public abstract T create(String bizType);

    public synchronized T get(String bizType) {
        String key = isMainBiz(bizType) ? "" : bizType;
        T instance = instances.get(key);
        if (instance == null) {
            instance = create(bizType);
            instances.put(key, instance);
        }
        return instance;
    }

    public static boolean isMainBiz(String bizType) {
        return TextUtils.isEmpty(bizType);
    }

    /** The business name as the IM code keys it: null for the main business. */
    public static String getStringOrMain(String bizType) {
        return isMainBiz(bizType) ? null : bizType;
    }
}
