/*
 * Static shortcuts over a LiveKrnPageHost that open a page by LiveKrnPageKey or by URL without a
 * completion callback.
 */
package app.live.jsbridge;

import com.kuaishou.live.jsbridge.LiveKrnPageKey;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * LiveKrnPageHost 默认方法的实现
 */
public final class LiveKrnPageKt {
    /**
     * 通过页面 Key 打开页面
     */
    @Nullable
    public static LiveSessionOwner openPageByKey(
            @NotNull LiveKrnPageHost host,
            @Nullable LiveKrnPageKey pageKey,
            Map<String, String> params
    ) {
        // A null pageKey throws here before the host is called; params may be null and is passed
        // on unchanged.
        Intrinsics.checkNotNullParameter(pageKey, "pageKey");
        return host.openPageWithKey(pageKey, params, null);
    }

    /**
     * 通过URL打开页面
     */
    @Nullable
    public static LiveSessionOwner openPageByUrl(
            @NotNull LiveKrnPageHost host,
            String url
    ) {
        // A null url throws here instead of reaching openPageWithCallback.
        Intrinsics.checkNotNullParameter(url, "url");
        return host.openPageWithCallback(url, null);
    }
}
