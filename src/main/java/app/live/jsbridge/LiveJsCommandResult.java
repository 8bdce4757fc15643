/*
 * Holds the outcome of one bridge command: a code where 1 means success, optional data, an error
 * message or exception, and a flag that changes how the JSON is shaped. success and failure build
 * instances through the masked constructor, which resets each field whose bit is set. toJson
 * serializes with Gson once and stores the text in cachedJson, which toString then shows.
 * isSuccess and shouldUseData steer which payload gets serialized.
 */
package app.live.jsbridge;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LiveJsCommandResult {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @JvmField
    public boolean flag;
    @JvmField
    public int code;
    @JvmField
    @Nullable
    public Object data;
    @JvmField
    @Nullable
    public String errorMessage;
    @JvmField
    @Nullable
    public Exception exception;
    @Nullable
    public volatile String cachedJson;

    /**
     * Only code 1 counts as success; failure() uses -1, and any other code such as 0 or 2 is also
     * a failure.
     */
    public final boolean isSuccess() {
        return code == 1;
    }

    @Override
    @NotNull
    public String toString() {
        Object proxyResult = PatchProxy.apply(this, LiveJsCommandResult.class, "3");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        String json = cachedJson;
        return "LiveJsCommandResult(success=" + this.isSuccess() + ", error=" + this.errorMessage + ", exception=" + this.exception + " data=" + (json != null ? json : "has not call toJson") + ')';
    }

    /**
     * With flag set the answer is always false. Otherwise it is true unless logEnabled is true and
     * cacheable is false; e.g. (cacheable=false, logEnabled=true) gives false, while (false,
     * false) gives true.
     */
    public final boolean shouldUseData(boolean cacheable, boolean logEnabled) {
        if (!this.flag) {
            return !logEnabled || cacheable;
        } else {
            return false;
        }
    }

    /**
     * 序列化为JSON，结果会被缓存
     */
    @NotNull
    public final String toJson(boolean cacheable, boolean logEnabled) {
        Object proxyResult = PatchProxy.applyBooleanBoolean(LiveJsCommandResult.class, "2", this, cacheable, logEnabled);
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        String cached = cachedJson;
        // Once cachedJson is set, every later call returns it, so the cacheable and logEnabled of
        // the first call decide the text for all later calls.
        if (cached == null) {
            String json;
            // With flag false, the wrapped LiveJsCommandResultWithCode form is chosen when
            // cacheable is false or logEnabled is true. With flag true, or with cacheable true and
            // logEnabled false, the raw data or errorMessage is serialized instead.
            if (this.isSuccess()) {
                // 成功场景返回数据
                Object payload = shouldUseData(logEnabled, cacheable)
                        ? new LiveJsCommandResultWithCode(Integer.valueOf(1), data, null, null)
                        : data;
                json = payload != null ? new Gson().toJson(payload) : "";
            } else {
                // 失败场景返回错误信息
                Object payload;
                if (shouldUseData(logEnabled, cacheable)) {
                    String error = errorMessage != null ? errorMessage : (exception != null ? exception.getLocalizedMessage() : null);
                    payload = cacheable
                            ? new LiveJsCommandResultWithCode(Integer.valueOf(code), null, error, null)
                            : new LiveJsCommandResultWithCode(Integer.valueOf(code), null, null, error);
                } else {
                    // On the raw branch only errorMessage is used, so a result from failure(),
                    // whose errorMessage is null, serializes to "" rather than to the exception
                    // text.
                    payload = errorMessage;
                }

                json = payload != null ? new Gson().toJson(payload) : "";
            }
            return (cachedJson = json);
        }
        return cached;
    }

    public LiveJsCommandResult(int code, Object data, String errorMessage, Exception exception, boolean flag, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument with its default: 4 clears errorMessage, 8 clears
        // exception and 16 sets flag to false. code and data are always taken as passed.
        if ((mask & 4) != 0) {
            errorMessage = null;
        }
        if ((mask & 8) != 0) {
            exception = null;
        }
        if ((mask & 16) != 0) {
            flag = false;
        }
        if (PatchProxy.isSupport(LiveJsCommandResult.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(code), null, errorMessage, exception, Boolean.valueOf(flag)}, this, LiveJsCommandResult.class, "1")) {
            return;
        }
        this.code = code;
        this.data = data;
        this.errorMessage = errorMessage;
        this.exception = exception;
        this.flag = flag;
    }

    /** A result with code 1 that carries data. */
    @NotNull
    public static LiveJsCommandResult success(@Nullable Object data) {
        return new LiveJsCommandResult(1, data, null, null, false, 28, null);
    }

    /** A failed result (code -1) that carries the exception. */
    @NotNull
    public static LiveJsCommandResult failure(@NotNull Exception exception) {
        // Mask 20 = 4|16 resets errorMessage and flag but keeps the exception, which the callback
        // then uses as error text.
        return new LiveJsCommandResult(-1, null, null, exception, false, 20, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        @kotlin.jvm.JvmStatic
        @NotNull
        @kotlin.jvm.JvmOverloads
        public final LiveJsCommandResult success(@Nullable String v) {
            Object proxyResult = PatchProxy.applyOneRefs(v, this, Companion.class, "3");
            if (proxyResult != PatchProxyResult.class) {
                return (LiveJsCommandResult) proxyResult;
            }
            // Mask 28 = 4|8|16, so errorMessage, exception and flag are reset and data keeps v.
            return new LiveJsCommandResult(1, v, null, null, false, 28, null);
        }
    }
}
