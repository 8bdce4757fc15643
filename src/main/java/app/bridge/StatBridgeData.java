/*
 * Holds one stat event, already encoded as bytes, with the page, extension parameters and feed
 * context it is logged with. It is a mutable value object whose equals, hashCode and toString
 * cover all four fields. Each of those methods returns a PatchProxy replacement result when one
 * comes back. Otherwise the byte array is handled by content and the other fields by their own
 * methods.
 */
package app.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class StatBridgeData {

    /**
     * Common log attributes.
     * 日志的页面信息.
     */
    @Nullable
    public LogPage logPage;

    /**
     * StatEvent byteArray.
     */
    @Nullable
    public byte[] statBytes;

    /**
     * Special Extension params.
     * 用于扩展的其他打点参数.
     * */
    @Nullable
    public CommonParams2 commonParams;

    /**
     * Feed相关上下文.
     * */
    @Nullable
    public FeedLogContext feedLogCtx;

    public StatBridgeData() {
        // Unlike the show, click and task classes, there is no isSupport check here. The fields
        // are reset to null only when applyVoidFourRefs returns false.
        if (!PatchProxy.applyVoidFourRefs(null, null, null, null, this, StatBridgeData.class, "1")) {
            logPage = null;
            statBytes = null;
            commonParams = null;
            feedLogCtx = null;
        }
    }

    @Override
    @NotNull
    public String toString() {
        Object patched = PatchProxy.apply(this, StatBridgeData.class, "6");
        // Any value other than the PatchProxyResult.class sentinel is cast to String and returned
        // instead of the built text.
        if (patched != PatchProxyResult.class) {
            return (String) patched;
        }
        LogPage page = logPage;
        // The array is printed by content, for example {1, 2} as [1, 2] and null as null, under
        // the label statByteArray.
        String statText = Arrays.toString(statBytes);
        CommonParams2 params = commonParams;
        FeedLogContext feedContext = feedLogCtx;
        return "StatBridgeData(logPage=" + page + ", statByteArray=" + statText + ", commonParams=" + params + ", feedLogCtx=" + feedContext + ')';
    }

    @Override
    public int hashCode() {
        Object patched = PatchProxy.apply(this, StatBridgeData.class, "3");
        if (patched != PatchProxyResult.class) {
            return ((Number) patched).intValue();
        }
        LogPage page = logPage;
        // Fields are folded in declaration order as hash = (hash + fieldHash) * 31, with 0 for
        // null. With only statBytes {1} set, Arrays.hashCode gives 32, and the result is 32 * 31 *
        // 31 = 30752.
        int hash = (page != null ? page.hashCode() : 0) * 31;
        byte[] bytes = statBytes;
        hash = (hash + (bytes != null ? Arrays.hashCode(bytes) : 0)) * 31;
        CommonParams2 params = commonParams;
        hash = (hash + (params != null ? params.hashCode() : 0)) * 31;
        FeedLogContext feedContext = feedLogCtx;
        return hash + (feedContext != null ? feedContext.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object patched = PatchProxy.applyOneRefs(other, this, StatBridgeData.class, "2");
        if (patched != PatchProxyResult.class) {
            return (Boolean) patched;
        } else if (this == other) {
            return true;
        } else if (other != null && StatBridgeData.class == other.getClass()) {
            StatBridgeData that = (StatBridgeData) other;
            if (!Intrinsics.areEqual(logPage, that.logPage)) {
                return false;
            } else {
                // The arrays match only when both are null, or both are non-null with equal length
                // and elements.
                if (statBytes != null) {
                    if (that.statBytes == null) {
                        return false;
                    }

                    if (!Arrays.equals(statBytes, that.statBytes)) {
                        return false;
                    }
                } else if (that.statBytes != null) {
                    return false;
                }

                if (!Intrinsics.areEqual(commonParams, that.commonParams)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(feedLogCtx, that.feedLogCtx);
                }
            }
        } else {
            return false;
        }
    }
}
