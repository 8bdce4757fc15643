/*
 * Parameter object with a message text and an integer messageType, read and written by Gson under
 * the JSON keys given in SerializedName. Equality and hashing use both fields, so two params with
 * the same values match. Each method first offers the call to PatchProxy.
 */
package app.live.jsbridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LiveJsParams {
    /**
     * Gson maps by this annotation value, so renaming the Java field keeps the JSON key, while
     * changing the value changes it.
     */
    @com.google.gson.annotations.SerializedName("message")
    @Nullable
    public String message;
    @com.google.gson.annotations.SerializedName("messageType")
    @Nullable
    public Integer messageType;

    @Override
    public boolean equals(@Nullable Object o) {
        Object proxyResult = PatchProxy.applyOneRefs(o, this, LiveJsParams.class, "6");
        if (proxyResult != PatchProxyResult.class) {
            return (Boolean) proxyResult;
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveJsParams)) {
            return false;
        }
        LiveJsParams liveJsParams = (LiveJsParams) o;
        if (!Intrinsics.areEqual(this.messageType, liveJsParams.messageType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, liveJsParams.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object proxyResult = PatchProxy.apply(this, LiveJsParams.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return ((Number) proxyResult).intValue();
        }
        Integer messageTypeValue = this.messageType;
        // Example: messageType 2 and message null give 2*31 + 0 = 62; both fields null give 0.
        int result = messageTypeValue == null ? 0 : messageTypeValue.hashCode();
        int partialHash = result * 31;
        String messageText = this.message;
        return partialHash + (messageText == null ? 0 : messageText.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        Object proxyResult = PatchProxy.apply(this, LiveJsParams.class, "4");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        // The printed text starts with Params, not the class name.
        return "Params(messageType=" + this.messageType + ", message=" + this.message + ')';
    }
}
