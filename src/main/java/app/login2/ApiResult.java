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

    public ApiResult(int r) {
        Class<ApiResult> clazz = ApiResult.class;
        if (PatchProxy.applyVoidInt(clazz, "1", this, r)) {
            return;
        }
        this.errorMsg = "获取验证码失败";
        this.result = r;
    }

    /**
     * Default-argument form: when bit 1 of r1 is set, r is ignored and result becomes 0. For
     * example, (5, 1, null) gives 0 and (5, 0, null) gives 5.
     */
    public ApiResult(int r, int r1, DefaultConstructorMarker defaultConstructorMarker) {
        this((r1 & 1) != 0 ? 0 : r);
    }

    /**
     * Yields result 0, which isSuccess treats as failure.
     */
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
     * Only a result of exactly 1 counts as success.
     */
    public boolean isSuccess() {
        return this.result == 1;
    }

    public final void setErrorMsg(@Nullable String str) {
        this.errorMsg = str;
    }

    public final void setResult(int r) {
        this.result = r;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
