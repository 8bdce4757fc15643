/*
 * Wraps another KskAppService2 and forwards each interface call to it unchanged after
 * null-checking the non-null parameters. Two extra methods, isInMainThread and getAppVersion, are
 * answered locally from Android's Looper and PackageManager. Every method first asks PatchProxy,
 * and when it returns anything other than the PatchProxyResult.class sentinel, that value is
 * returned in place of the normal body. For void methods, a true result skips the body instead.
 */
package com.kwai.kop.pecan.service.bridge;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.privacy.interceptors.PackageManagerInterceptor;

import ksk.service.KskAppService2;

import java.util.Map;

import ksk.loader.KskGlobals;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class KskAppService implements KskAppService2 {

    /**
     * Receives every forwarded call; it is checked non-null before assignment and is final, so it
     * is never null afterwards.
     */
    public final KskAppService2 delegate;

    public KskAppService(@NotNull KskAppService2 service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.delegate = service;
    }

    /**
     * True only when the calling thread's Looper is the main Looper; a thread with no Looper gets
     * null from myLooper, which areEqual treats as unequal, giving false.
     */
    public final boolean isInMainThread() {
        Object apply = PatchProxy.apply(this, KskAppService.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        return Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());
    }

    @Override
    public void debugToast(@NotNull String msg) {
        if (PatchProxy.applyVoidOneRefs(msg, this, KskAppService.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(msg, "msg");
        delegate.debugToast(msg);
    }

    @Override
    public long getAppCreateTime() {
        // Both launch-time getters return the delegate's long unchanged; a patched result may be
        // any Number and is narrowed with longValue.
        Object apply = PatchProxy.apply(this, KskAppService.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).longValue();
        }
        return delegate.getAppCreateTime();
    }

    @Override
    public long getAppLaunchFinishTime() {
        Object apply = PatchProxy.apply(this, KskAppService.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).longValue();
        }
        return delegate.getAppLaunchFinishTime();
    }

    @NotNull
    public final String getAppVersion() throws PackageManager.NameNotFoundException {
        Object apply = PatchProxy.apply(this, KskAppService.class, "2");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Reads this app's own package info with no extra flags (0), going through
        // PackageManagerInterceptor rather than calling PackageManager directly.
        PackageInfo packageInfo = PackageManagerInterceptor.getPackageInfo(KskGlobals.getContext().getPackageManager(),
                KskGlobals.getContext().getPackageName(), 0);
        String appVersionName = packageInfo.versionName;
        // versionName can be null in PackageInfo; this check throws in that case instead of
        // returning null, keeping the @NotNull promise.
        Intrinsics.checkNotNullExpressionValue(appVersionName, "KskGlobals.packageManage…ckageName, 0).versionName");
        return appVersionName;
    }

    @Override
    @NotNull
    public String getAssetsToCompress(@NotNull String rootPath, @NotNull String pathInfoList) throws JSONException {
        Object apply = PatchProxy.applyTwoRefs(rootPath, pathInfoList, this, KskAppService.class, "6");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        Intrinsics.checkNotNullParameter(rootPath, "rootPath");
        Intrinsics.checkNotNullParameter(pathInfoList, "pathInfoList");
        return this.delegate.getAssetsToCompress(rootPath, pathInfoList);
    }

    @Override
    @NotNull
    public Map<String, String> getFeatsVersion() {
        Object apply = PatchProxy.apply(this, KskAppService.class, "7");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        return this.delegate.getFeatsVersion();
    }

    @Override
    public boolean isAppLowDiskMode() {
        Object apply = PatchProxy.apply(this, KskAppService.class, "8");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        return this.delegate.isAppLowDiskMode();
    }

    @Override
    public boolean isAssetCleanable(@NotNull String bizType, @NotNull KskAsset asset) {
        Object apply = PatchProxy.applyTwoRefs(bizType, asset, this, KskAppService.class, "9");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(asset, "asset");
        return this.delegate.isAssetCleanable(bizType, asset);
    }

    @Override
    public boolean isAssetInCleanBlacklist(@NotNull String bizType, @NotNull KskAsset asset) {
        Object apply = PatchProxy.applyTwoRefs(bizType, asset, this, KskAppService.class, "10");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(asset, "asset");
        return this.delegate.isAssetInCleanBlacklist(bizType, asset);
    }
}
