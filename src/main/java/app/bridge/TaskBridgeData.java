/*
 * Holds one task event, already encoded as bytes, with the page, extension parameters and feed
 * context it is logged with. It is a mutable value object whose equals, hashCode and toString
 * cover all five fields. Each of those methods first asks PatchProxy for a replacement result and
 * returns it when one comes back. Otherwise the byte arrays are compared, hashed and printed by
 * content, and the other fields use their own methods.
 */
package app.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TaskBridgeData {

    /**
     * Common log attributes.
     * 日志的页面信息.
     */
    @Nullable
    public LogPage logPage;

    /**
     * TaskEvent byteArray.
     */
    @Nullable
    public byte[] taskBytes;

    /**
     * ContentWrapper byteArray for TaskEvent, may be null.
     */
    @Nullable
    public byte[] contentWrapperBytes;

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

    public TaskBridgeData() {
        // The fields are reset to null when PatchProxy is unsupported for this class or applyVoid
        // returns false. When applyVoid returns true, they keep their Java defaults, which are
        // also null.
        if (!PatchProxy.isSupport(TaskBridgeData.class)
                || !PatchProxy.applyVoid(new Object[]{null, null, null, null, null}, this, TaskBridgeData.class, "1")) {
            logPage = null;
            taskBytes = null;
            contentWrapperBytes = null;
            commonParams = null;
            feedLogCtx = null;
        }
    }

    @Override
    @NotNull
    public String toString() {
        Object patched = PatchProxy.apply(this, TaskBridgeData.class, "6");
        // PatchProxyResult.class is the sentinel meaning no replacement; any other value is cast
        // to String and returned unchanged.
        if (patched != PatchProxyResult.class) {
            return (String) patched;
        }
        LogPage page = logPage;
        // Arrays.toString prints contents, so {1, 2} reads as [1, 2] and a null array as null. The
        // label written is taskByteArray, not the field name.
        String taskText = Arrays.toString(taskBytes);
        String contentWrapperText = Arrays.toString(contentWrapperBytes);
        CommonParams2 params = commonParams;
        FeedLogContext feedContext = feedLogCtx;
        return "TaskBridgeData(logPage=" + page + ", taskByteArray=" + taskText + ", contentWrapperByteArray=" + contentWrapperText + ", commonParams=" + params + ", feedLogCtx=" + feedContext + ')';
    }

    @Override
    public int hashCode() {
        Object patched = PatchProxy.apply(this, TaskBridgeData.class, "3");
        if (patched != PatchProxyResult.class) {
            return ((Number) patched).intValue();
        }
        LogPage page = logPage;
        // Fields are folded in declaration order as hash = (hash + fieldHash) * 31, with 0 for
        // null. For example, taskBytes {1} alone gives Arrays.hashCode 32, and the result is 32 *
        // 31 * 31 * 31 = 953312.
        int hash = (page != null ? page.hashCode() : 0) * 31;
        byte[] bytes = taskBytes;
        hash = (hash + (bytes != null ? Arrays.hashCode(bytes) : 0)) * 31;
        bytes = contentWrapperBytes;
        hash = (hash + (bytes != null ? Arrays.hashCode(bytes) : 0)) * 31;
        CommonParams2 params = commonParams;
        hash = (hash + (params != null ? params.hashCode() : 0)) * 31;
        FeedLogContext feedContext = feedLogCtx;
        return hash + (feedContext != null ? feedContext.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object patched = PatchProxy.applyOneRefs(other, this, TaskBridgeData.class, "2");
        if (patched != PatchProxyResult.class) {
            return (Boolean) patched;
        } else if (this == other) {
            return true;
        } else if (other != null && TaskBridgeData.class == other.getClass()) {
            TaskBridgeData that = (TaskBridgeData) other;
            if (!Intrinsics.areEqual(logPage, that.logPage)) {
                return false;
            } else {
                // Byte arrays match only when both are null, or both are non-null with equal
                // length and elements. This keeps equals consistent with the content-based
                // hashCode.
                if (taskBytes != null) {
                    if (that.taskBytes == null) {
                        return false;
                    }

                    if (!Arrays.equals(taskBytes, that.taskBytes)) {
                        return false;
                    }
                } else if (that.taskBytes != null) {
                    return false;
                }

                if (contentWrapperBytes != null) {
                    if (that.contentWrapperBytes == null) {
                        return false;
                    }

                    if (!Arrays.equals(contentWrapperBytes, that.contentWrapperBytes)) {
                        return false;
                    }
                } else if (that.contentWrapperBytes != null) {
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
