/*
 * Static facade over KdsNetworkOptManager. Its optimizer-facing methods look up the network
 * optimizer for a KdsNetworkBusinessType and forward the call to it. If the lookup or the call
 * throws any Exception, they print the stack trace and fall back to a fixed result: a fresh Gson,
 * a delegating ExpConfig, false, -1002 or nothing, so callers never see the failure. Most methods
 * first let PatchProxy supply the result, and a non-sentinel value ends the method there. The
 * request helpers store and read tags on OkHttp requests and unwrap Retrofit or ApiResponse
 * wrappers. compareVersion and getTypeName are pure helpers.
 */
package kds.network;

import com.google.gson.Gson;
import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;
import com.kwai.kds.networkoptimize.KdsNetworkOptManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.text.StringsKt;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import response.ApiResponse;

import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kdsnetwork.RequestRecord;

import logging2.KdsNetworkLogger;

import requesttag.RequestTagUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class KdsNetworkUtils {
    /**
     * Singleton instance; every method in this class is static, so no call needs it.
     */
    public static final KdsNetworkUtils INSTANCE = new KdsNetworkUtils();

    @kotlin.jvm.JvmStatic
    @NotNull
    public static final ExpConfig getExpConfig(@NotNull KdsNetworkBusinessType kdsNetworkBusinessType) {
        // A patch result other than the PatchProxyResult.class sentinel is returned as is. The
        // same pattern opens most methods below.
        Object applyOneRefs = PatchProxy.applyOneRefs(kdsNetworkBusinessType, (Object) null, KdsNetworkUtils.class, "12");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ExpConfig) applyOneRefs;
        }
        // A null type throws here, outside the try, so this error reaches the caller instead of
        // producing the fallback.
        Intrinsics.checkNotNullParameter(kdsNetworkBusinessType, "type");
        // Fallback that answers every query with the interface defaults.
        ExpConfig expConfig = new ExpConfig() {
            @Override
            public boolean isEnabled() {
                return ExpConfigImpl.isEnabled(this);
            }

            @Override
            public Object getValue(String key, Type type, Object defaultValue) {
                return ExpConfigImpl.getValue(this, key, type, defaultValue);
            }

            @Override
            public Map getValues() {
                return ExpConfigImpl.getValues(this);
            }

            @Override
            public boolean isCacheEnabled() {
                return ExpConfigImpl.isCacheEnabled(this);
            }

            @Override
            public boolean isRetryEnabled() {
                return ExpConfigImpl.isRetryEnabled(this);
            }

            @Override
            public double getRatio() {
                return ExpConfigImpl.getRatio(this);
            }

            @Override
            public Map getHeaderMap(ExpConfig.ExpConfigContext expConfigContext, Type type, Map defaultValue) {
                return ExpConfigImpl.getHeaderMap(this, expConfigContext, type, defaultValue);
            }

            @Override
            public boolean isPreRequestEnabled() {
                return ExpConfigImpl.isPreRequestEnabled(this);
            }

            @Override
            public Map getParamMap(ExpConfig.ExpConfigContext expConfigContext, Type type, Map defaultValue) {
                return ExpConfigImpl.getParamMap(this, expConfigContext, type, defaultValue);
            }

            @Override
            public Map getContextMap(ExpConfig.ExpConfigContext expConfigContext) {
                return ExpConfigImpl.getContextMap(this, expConfigContext);
            }

            @Override
            public boolean isLogEnabled() {
                return ExpConfigImpl.isLogEnabled(this);
            }

            @Override
            public com.google.gson.JsonElement getJsonValue(ExpConfig.ExpConfigContext expConfigContext, Type type, com.google.gson.JsonElement defaultValue) {
                return ExpConfigImpl.getJsonValue(this, expConfigContext, type, defaultValue);
            }

            @Override
            public Map getExtraMap(ExpConfig.ExpConfigContext expConfigContext, Type type, Map defaultValue) {
                return ExpConfigImpl.getExtraMap(this, expConfigContext, type, defaultValue);
            }

            @Override
            public boolean isReportEnabled() {
                return ExpConfigImpl.isReportEnabled(this);
            }

            @Override
            public boolean isDebugEnabled() {
                return ExpConfigImpl.isDebugEnabled(this);
            }
        };
        try {
            // Any failure is caught below and leaves the fallback in place. That includes a null
            // optimizer, or a null ExpConfig that the check on the next line rejects.
            ExpConfig optimizerConfig = KdsNetworkOptManager.getInstance().getNetworkOptimizer(kdsNetworkBusinessType).getExpConfig();
            Intrinsics.checkNotNullExpressionValue(optimizerConfig, "KdsNetworkOptManager.get\u2026Optimizer(type).expConfig");
            expConfig = optimizerConfig;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expConfig;
    }

    @kotlin.jvm.JvmStatic
    @NotNull
    public static final Gson getGson(@NotNull KdsNetworkBusinessType kdsNetworkBusinessType) {
        Object applyOneRefs = PatchProxy.applyOneRefs(kdsNetworkBusinessType, (Object) null, KdsNetworkUtils.class, "11");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Gson) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(kdsNetworkBusinessType, "type");
        // Default-configured Gson, kept only when the optimizer cannot be obtained or reports a
        // null gson.
        Gson gson = new Gson();
        try {
            Gson optimizerGson = KdsNetworkOptManager.getInstance().getNetworkOptimizer(kdsNetworkBusinessType).getGson();
            Intrinsics.checkNotNullExpressionValue(optimizerGson, "KdsNetworkOptManager.get\u2026tworkOptimizer(type).gson");
            gson = optimizerGson;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gson;
    }

    @kotlin.jvm.JvmStatic
    @NotNull
    public static final String getTypeName(@NotNull KdsNetworkBusinessType kdsNetworkBusinessType) {
        String name;
        Object applyOneRefs = PatchProxy.applyOneRefs(kdsNetworkBusinessType, (Object) null, KdsNetworkUtils.class, "14");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(kdsNetworkBusinessType, "networkBusinessType");
        // A constant with no case here reaches default and throws NoWhenBranchMatchedException, so
        // each type that needs a name must have its own case.
        switch (kdsNetworkBusinessType) {
            case KRN:
                name = "KRN";
                break;
            case TK:
                name = "TK";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return name;
    }

    @kotlin.jvm.JvmStatic
    public static final int getOptimizerCode(@NotNull KdsNetworkBusinessType kdsNetworkBusinessType) {
        Object applyOneRefs = PatchProxy.applyOneRefs(kdsNetworkBusinessType, (Object) null, KdsNetworkUtils.class, "10");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).intValue();
        }
        Intrinsics.checkNotNullParameter(kdsNetworkBusinessType, "type");
        // Returned only when the lookup throws; otherwise the optimizer's code field is used.
        int code = -1002;
        try {
            code = KdsNetworkOptManager.getInstance().getNetworkOptimizer(kdsNetworkBusinessType).code;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final Response getOkhttpResponse(@NotNull Object originResponse) {
        Response response = null;
        Object applyOneRefs = PatchProxy.applyOneRefs(originResponse, (Object) null, KdsNetworkUtils.class, "15");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Response) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(originResponse, "originResponse");
        // Retrofit responses expose the OkHttp response through raw() and ApiResponse through
        // getRawResponse(). Any other object yields null.
        if (originResponse instanceof retrofit2.Response) {
            response = ((retrofit2.Response) originResponse).raw();
        } else if (originResponse instanceof ApiResponse) {
            response = ((ApiResponse) originResponse).getRawResponse();
        }
        return response;
    }

    @kotlin.jvm.JvmStatic
    public static final boolean isOptimizerEnabled(@NotNull KdsNetworkBusinessType kdsNetworkBusinessType) {
        Object applyOneRefs = PatchProxy.applyOneRefs(kdsNetworkBusinessType, (Object) null, KdsNetworkUtils.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(kdsNetworkBusinessType, "type");
        // Reports disabled when the optimizer cannot be obtained or isEnabled throws.
        boolean enabled = false;
        try {
            enabled = KdsNetworkOptManager.getInstance().getNetworkOptimizer(kdsNetworkBusinessType).isEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }

    @kotlin.jvm.JvmStatic
    public static final void reportError(@NotNull KdsNetworkBusinessType kdsNetworkBusinessType, @NotNull String error) {
        // The void patch hook returns true when it has handled the call, and then nothing is
        // reported.
        if (PatchProxy.applyVoidTwoRefs(kdsNetworkBusinessType, error, (Object) null, KdsNetworkUtils.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(kdsNetworkBusinessType, "type");
        Intrinsics.checkNotNullParameter(error, "error");
        try {
            // A failed report is only printed; the caller gets no signal that it was lost.
            KdsNetworkOptManager.getInstance().getNetworkOptimizer(kdsNetworkBusinessType).reportError(error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @kotlin.jvm.JvmStatic
    public static final void reportInfo(@NotNull KdsNetworkBusinessType kdsNetworkBusinessType, @NotNull String info) {
        if (PatchProxy.applyVoidTwoRefs(kdsNetworkBusinessType, info, (Object) null, KdsNetworkUtils.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(kdsNetworkBusinessType, "type");
        Intrinsics.checkNotNullParameter(info, "info");
        try {
            KdsNetworkOptManager.getInstance().getNetworkOptimizer(kdsNetworkBusinessType).reportInfo(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @kotlin.jvm.JvmStatic
    @NotNull
    public static final Request attachEventListener(@NotNull Request request, double sampleRate) {
        // isSupport is checked first, so sampleRate is boxed into a Double only when patching is
        // supported.
        if (PatchProxy.isSupport(KdsNetworkUtils.class)) {
            Object applyTwoRefs = PatchProxy.applyTwoRefs(request, Double.valueOf(sampleRate), (Object) null, KdsNetworkUtils.class, "1");
            if (applyTwoRefs != PatchProxyResult.class) {
                return (Request) applyTwoRefs;
            }
        }
        Intrinsics.checkNotNullParameter(request, "request");
        // Attaches only once. A request already tagged under this key is returned unchanged and
        // keeps its first listener and that listener's sample rate.
        if ((KdsOkhttpEventListener) RequestTagUtils.getTag(request, "KdsOkhttpEventListener") == null) {
            KdsOkhttpEventListener kdsOkhttpEventListener = new KdsOkhttpEventListener(sampleRate);
            Object tag = request.tag();
            // If the tag is already a Map, the listener is put into it in place and the same
            // Request comes back. Otherwise setTag yields the Request that carries the tag, so
            // callers must keep the returned Request rather than their old reference.
            if (tag instanceof Map) {
                TypeIntrinsics.asMutableMap(tag).put("KdsOkhttpEventListener", kdsOkhttpEventListener);
            } else {
                request = RequestTagUtils.setTag(request, "KdsOkhttpEventListener", kdsOkhttpEventListener);
                Intrinsics.checkNotNullExpressionValue(request, "RequestTagUtils.setTag(request, TAG, statistics)");
            }
        }
        return request;
    }

    // Compares dot-separated numeric versions; a null version sorts first.
    @kotlin.jvm.JvmStatic
    public static final int compareVersion(@Nullable String version1, @Nullable String version2) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(version1, version2, (Object) null, KdsNetworkUtils.class, "13");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Number) applyTwoRefs).intValue();
        }
        // Set when any part beyond the shared length is non-zero.
        boolean nonZero = false;
        if (version1 == null && version2 != null) {
            return -1;
        }
        if (version1 != null && version2 == null) {
            return 1;
        }
        if (version1 == null && version2 == null) {
            return 0;
        }
        Intrinsics.checkNotNull(version1);
        // Splits on "." with no limit, keeping empty parts. Every compared part goes through
        // Integer.parseInt, so an empty or non-numeric part, as in "1..2" or "", throws
        // NumberFormatException to the caller.
        List parts = StringsKt.split(version1, new String[]{"."}, false, 0);
        Intrinsics.checkNotNull(version2);
        List otherParts = StringsKt.split(version2, new String[]{"."}, false, 0);
        // Parts are compared numerically over the shared length and the first difference decides.
        // For example, "1.10" against "1.9" returns 1 because 10 > 9, where a string comparison
        // would say the opposite.
        int min = Math.min(parts.size(), otherParts.size());
        int i = 0;
        while (i < min) {
            int partValue = Integer.parseInt((String) parts.get(i));
            int otherPartValue = Integer.parseInt((String) otherParts.get(i));
            if (partValue < otherPartValue) {
                return -1;
            }
            if (partValue > otherPartValue) {
                return 1;
            }
            i++;
        }
        // The prefixes are equal, so the longer version is greater only if one of its extra parts
        // is non-zero. "1.2.0" against "1.2" returns 0, while "1.2.1" against "1.2" returns 1.
        if (parts.size() > min) {
            for (int j = min; j < parts.size(); j++) {
                if (Integer.parseInt((String) parts.get(j)) != 0) {
                    nonZero = true;
                }
            }
            return nonZero ? 1 : 0;
        } else if (otherParts.size() <= min) {
            return 0;
        } else {
            for (int j = min; j < otherParts.size(); j++) {
                if (Integer.parseInt((String) otherParts.get(j)) != 0) {
                    nonZero = true;
                }
            }
            return nonZero ? -1 : 0;
        }
    }

    @kotlin.jvm.JvmStatic
    public static final boolean matchesConfig(@NotNull KdsNetworkBusinessType kdsNetworkBusinessType, @NotNull NetworkRequestConfig networkRequestConfig, @NotNull String key) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(kdsNetworkBusinessType, networkRequestConfig, key, (Object) null, KdsNetworkUtils.class, "9");
        if (applyThreeRefs != PatchProxyResult.class) {
            return ((Boolean) applyThreeRefs).booleanValue();
        }
        Intrinsics.checkNotNullParameter(kdsNetworkBusinessType, "type");
        Intrinsics.checkNotNullParameter(networkRequestConfig, "config");
        Intrinsics.checkNotNullParameter(key, "key");
        boolean matched = false;
        try {
            // false when the optimizer cannot be obtained or its check throws, so a failed lookup
            // counts as no match.
            matched = KdsNetworkOptManager.getInstance().getNetworkOptimizer(kdsNetworkBusinessType).matchesConfig(networkRequestConfig, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return matched;
    }

    @kotlin.jvm.JvmStatic
    public static final void putConfigValue(@NotNull KdsNetworkBusinessType kdsNetworkBusinessType, @NotNull String key, @NotNull String value) {
        if (PatchProxy.applyVoidThreeRefs(kdsNetworkBusinessType, key, value, (Object) null, KdsNetworkUtils.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(kdsNetworkBusinessType, "type");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            // A failed write is swallowed; the value is simply not stored and the caller is not
            // told.
            KdsNetworkOptManager.getInstance().getNetworkOptimizer(kdsNetworkBusinessType).putConfigValue(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @kotlin.jvm.JvmStatic
    public static final void reportRequestResult(@NotNull KdsNetworkBusinessType kdsNetworkBusinessType, long time, @NotNull String bundleId, @NotNull String errorMsg, @Nullable String extra) {
        if (PatchProxy.isSupport(KdsNetworkUtils.class)) {
            if (PatchProxy.applyVoid(new Object[]{kdsNetworkBusinessType, Long.valueOf(time), bundleId, errorMsg, extra}, (Object) null, KdsNetworkUtils.class, "7")) {
                return;
            }
        }
        Intrinsics.checkNotNullParameter(kdsNetworkBusinessType, "type");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        try {
            // extra may be null and is passed through unchecked, unlike bundleId and errorMsg.
            KdsNetworkOptManager.getInstance().getNetworkOptimizer(kdsNetworkBusinessType).reportRequestResult(time, bundleId, errorMsg, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @kotlin.jvm.JvmStatic
    @Nullable
    public static final KdsOkhttpEventListener getKdsEventListener(@Nullable Request request) {
        Object applyOneRefs = PatchProxy.applyOneRefs(request, (Object) null, KdsNetworkUtils.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (KdsOkhttpEventListener) applyOneRefs;
        }
        // Reads back the listener that attachEventListener stores under the same key.
        return (KdsOkhttpEventListener) RequestTagUtils.getTag(request, "KdsOkhttpEventListener");
    }

    /** The optimizer's record tagged on a request, or null. */
    @Nullable
    public static final RequestRecord getRequestRecord(@Nullable Request request) {
        return (RequestRecord) RequestTagUtils.getTag(request, "RequestRecord");
    }

    public static final void logError(@NotNull KdsNetworkBusinessType kdsNetworkBusinessType, @Nullable String tag, @Nullable String url, @NotNull String errorMsg, @Nullable String stackTrace) {
        // Joins the parts into one message. errorMsg "timeout" with url "u" becomes "timeout,
        // url=u" followed by a newline and the trace. A null url or stackTrace is joined as the
        // text "null".
        KdsNetworkLogger.logErrorWithTag(kdsNetworkBusinessType, tag, errorMsg + ", url=" + url + "\n" + stackTrace, null);
    }
}
