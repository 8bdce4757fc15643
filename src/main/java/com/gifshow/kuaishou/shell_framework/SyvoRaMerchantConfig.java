/*
 * Implements ResourceApi by reading the signed-in user from QCurrentUser.ME and device and
 * environment values from AppEnvironment, and keeps an in-memory cache of counts, URLs, items and
 * one value. Every cache getter holds the object lock and hands out copies of the list and count
 * map. refresh, reset and clearCache all empty that cache, and refresh with a block then passes
 * this config to the block.
 */
package com.gifshow.kuaishou.shell_framework;

import app.function.Consumer;
import app.resource.ResourceApi;
import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.model.user.QCurrentUser;
import env.AppEnvironment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import response.ApiResponse;
import retrofit2.Call;

/**
 * The merchant shell's config for the signed-in user (IOC id 2106467108): who is signed in on
 * which host, and the cache of values for that user. Nothing here fetches or fills them
 * (requestData makes no request), so the cache stays empty. clearCache() forgets the cached
 * values, e.g. after another account logs in.
 */
public class SyvoRaMerchantConfig implements ResourceApi {
    /**
     * Counts by key; a key with no entry reads as 0 through getCountByKey.
     */
    private final Map<String, Integer> mCounts = new HashMap<>();
    private final Map<String, String> mUrls = new HashMap<>();
    private final List<Object> mItems = new ArrayList<>();
    /**
     * Returned by getCachedValue cast to whatever type the caller asks for, so a wrong type
     * surfaces at the caller's assignment.
     */
    private Object mCachedValue;

    @Override
    public boolean isReady() {
        // Ready only once the app context has been set.
        return AppEnvironment.appContext != null;
    }

    @Override
    public boolean isEnabled() {
        return QCurrentUser.ME.isLogined();
    }

    @Override
    public boolean isDebugMode() {
        return AppEnvironment.isTestEnv();
    }

    @Override
    public String getHost() {
        return RouteType.SYVORA_MERCHANT.getBaseUrl();
    }

    @Override
    public String getUserId() {
        return QCurrentUser.ME.getId();
    }

    @Override
    public String getDeviceId() {
        return AppEnvironment.deviceId;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String getLocale() {
        return Locale.getDefault().toString();
    }

    @Override
    public String getSessionToken() {
        return QCurrentUser.ME.getApiServiceToken();
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public void refresh() {
        clearCache();
    }

    @Override
    public void refresh(Consumer block) {
        // The cache is cleared before the block runs, so the block sees it empty; a null block is
        // skipped.
        clearCache();
        if (block != null) {
            block.accept(this);
        }
    }

    @Override
    public boolean handleResponse(ApiResponse<String> response) {
        // A null response counts as not handled and returns false.
        return response != null && response.isSuccess();
    }

    @Override
    public Call<ApiResponse<String>> requestData(String cursor) {
        return null;
    }

    @Override
    public synchronized List getItemList() {
        // The copy is made under the lock, so a later clearCache does not empty a list the caller
        // already holds.
        return new ArrayList<>(mItems);
    }

    @Override
    public synchronized <T> List<T> getTypedList() {
        return (List<T>) new ArrayList<>(mItems);
    }

    @Override
    public synchronized Map<String, Integer> getCountMap() {
        return new HashMap<>(mCounts);
    }

    @Override
    public synchronized <T> T getCachedValue() {
        return (T) mCachedValue;
    }

    @Override
    public synchronized String getUrlByKey(String key) {
        return mUrls.get(key);
    }

    @Override
    public synchronized int getCountByKey(String key) {
        Integer count = mCounts.get(key);
        // Guards the unboxing: a missing key gives 0 instead of a NullPointerException.
        return count == null ? 0 : count;
    }

    @Override
    public String getSecret() {
        return null;
    }

    @Override
    public void reset() {
        clearCache();
    }

    @Override
    public synchronized void clearCache() {
        // All four parts are cleared under one lock, so a synchronized reader never sees a
        // half-cleared cache.
        mCounts.clear();
        mUrls.clear();
        mItems.clear();
        mCachedValue = null;
    }
}
