/*
 * Immutable value passed to LiveJsCommandCallback.onResult, holding the success bit, the JSON text
 * and an optional error string. equals, hashCode and toString compare and print all three fields.
 * Each of them first offers the call to PatchProxy, whose returned value wins unless it is the
 * PatchProxyResult.class sentinel.
 */
package app.live.jsbridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;

public final class LiveJsCommandResultWrapper {
    @JvmField
    public final boolean success;
    @NotNull
    @JvmField
    public final String jsonData;
    @Nullable
    @JvmField
    public final String error;

    public LiveJsCommandResultWrapper(boolean success, @NotNull String jsonData, @Nullable String error) {
        // jsonData must be non-null and a null throws here, while error may be null.
        Intrinsics.checkNotNullParameter(jsonData, "jsonData");
        this.success = success;
        this.jsonData = jsonData;
        this.error = error;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        Object proxyResult = PatchProxy.applyOneRefs(o, this, LiveJsCommandResultWrapper.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return (Boolean) proxyResult;
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveJsCommandResultWrapper)) {
            return false;
        }
        LiveJsCommandResultWrapper liveJsCommandResultWrapper = (LiveJsCommandResultWrapper) o;
        if (this.success != liveJsCommandResultWrapper.success) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two wrappers whose error is null still
        // match.
        if (!Intrinsics.areEqual(this.jsonData, liveJsCommandResultWrapper.jsonData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, liveJsCommandResultWrapper.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object proxyResult = PatchProxy.apply(this, LiveJsCommandResultWrapper.class, "4");
        if (proxyResult != PatchProxyResult.class) {
            return ((Number) proxyResult).intValue();
        }
        // 1231 and 1237 are the Boolean.hashCode values for true and false. Example: success true,
        // jsonData "" (hash 0) and error null give (1231*31 + 0)*31 + 0 = 1182991.
        int result = this.success ? 1231 : 1237;
        int partialHash = ((result * 31) + this.jsonData.hashCode()) * 31;
        String errorText = this.error;
        return partialHash + (errorText == null ? 0 : errorText.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        Object proxyResult = PatchProxy.apply(this, LiveJsCommandResultWrapper.class, "3");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        return "LiveJsCommandResultWrapper(success=" + this.success + ", jsonData=" + this.jsonData + ", error=" + this.error + ')';
    }
}
