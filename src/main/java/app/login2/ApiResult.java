/*
 * Serializable request result that Gson fills from "result" and "error_msg". A result of 1 means
 * success. The no-argument constructor leaves 0, so an object that Gson fills without a "result"
 * key counts as failed.
 */
package app.login2;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ApiResult implements Serializable {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @SerializedName("result")
    public int result;
    @SerializedName("error_msg")
    @Nullable
    public String errorMsg;

    /**
     * Unless PatchProxy handles the call, errorMsg starts as a preset Chinese failure message that
     * a parsed "error_msg" replaces. If PatchProxy does handle it, both fields keep their Java
     * defaults.
     */
    public ApiResult(int resultCode) {
        Class<ApiResult> clazz = ApiResult.class;
        if (PatchProxy.applyVoidInt(clazz, "1", this, resultCode)) {
            return;
        }
        this.errorMsg = "获取验证码失败";
        this.result = resultCode;
    }

    /**
     * Default-argument form: when bit 1 of defaultsMask is set, resultCode is ignored and result becomes 0. For
     * example, (5, 1, null) gives 0 and (5, 0, null) gives 5.
     */
    public ApiResult(int resultCode, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? 0 : resultCode);
    }

    public ApiResult() {
        this(0, 1, null);
    }

    @Nullable
    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final int getResult() {
        return this.result;
    }

    /**
     * Only 1 is success. For example, new ApiResult() gives 0, so isSuccess is false, and after
     * setResult(1) it is true.
     */
    public boolean isSuccess() {
        return this.result == 1;
    }

    public final void setErrorMsg(@Nullable String errorMessage) {
        this.errorMsg = errorMessage;
    }

    public final void setResult(int resultCode) {
        this.result = resultCode;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
