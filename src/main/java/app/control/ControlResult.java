/*
 * Wraps a control response that Gson reads: an integer result code, an error message and an
 * optional ControlData payload. Equality, hashing and toString cover all three fields.
 */
package app.control;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ControlResult {
    @SerializedName("result")
    public int result = 0;
    @SerializedName("error_msg")
    @Nullable
    public String errMsg = "";
    @SerializedName("data")
    @Nullable
    public ControlData data = null;

    @Nullable
    public final ControlData getData() {
        return this.data;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ControlResult) {
            ControlResult controlResult = (ControlResult) obj;
            return this.result == controlResult.result && Intrinsics.areEqual(this.errMsg, controlResult.errMsg) && Intrinsics.areEqual(this.data, controlResult.data);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null fields add 0. For example, result 1, errMsg "" and no data give (31+0)*31+0 = 961.
        int i = this.result * 31;
        String errMsg = this.errMsg;
        int hashCode = (i + (errMsg != null ? errMsg.hashCode() : 0)) * 31;
        ControlData controlData = this.data;
        return hashCode + (controlData != null ? controlData.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ControlResult(result=" + this.result + ", errMsg=" + this.errMsg + ", data=" + this.data + ")";
    }
}
