/*
 * Immutable result of a match: the inject URL set and array, an optional body, MIME type and
 * headers, and optional code-cache bytes, error message and tag. equals, hashCode and toString
 * each ask PatchProxy first and use its answer unless it returns the PatchProxyResult.class
 * sentinel.
 */
package app.hybrid;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MatchedResult {
    /**
     * Has no getter, unlike every other field here, so callers read it directly.
     */
    @NotNull
    public final Set<String> prepareInjectUrls;
    @NotNull
    public final String[] needInjectUrls;
    @Nullable
    public final byte[] datas;
    @Nullable
    public final String mimeType;
    @Nullable
    public final Map<String, String> responseHeaders;
    @Nullable
    public final byte[] codeCacheDatas;
    @Nullable
    public final String codeCacheErrorMsg;
    @Nullable
    public final String codeCacheLastTag;

    @Nullable
    public final byte[] getCodeCacheDatas() {
        return this.codeCacheDatas;
    }

    @Nullable
    public final String getCodeCacheErrorMsg() {
        return this.codeCacheErrorMsg;
    }

    @Nullable
    public final String getCodeCacheLastTag() {
        return this.codeCacheLastTag;
    }

    @Nullable
    public final byte[] getDatas() {
        return this.datas;
    }

    @Nullable
    public final String getMimeType() {
        return this.mimeType;
    }

    /**
     * Returns the stored array itself, so writes into it change this result and its hashCode.
     */
    @NotNull
    public final String[] getNeedInjectUrls() {
        return this.needInjectUrls;
    }

    @Nullable
    public final Map<String, String> getResponseHeaders() {
        return this.responseHeaders;
    }

    /**
     * Throws through Intrinsics before any field is assigned if prepareInjectUrls or
     * needInjectUrls is null; the other six arguments are stored as given, without copying.
     */
    public MatchedResult(@NotNull Set<String> prepareInjectUrls, @NotNull String[] needInjectUrls, @Nullable byte[] datas, @Nullable String mimeType, @Nullable Map<String, String> responseHeaders, @Nullable byte[] codeCacheDatas, @Nullable String codeCacheErrorMsg, @Nullable String codeCacheLastTag) {
        Intrinsics.checkParameterIsNotNull(prepareInjectUrls, "prepareInjectUrls");
        Intrinsics.checkParameterIsNotNull(needInjectUrls, "needInjectUrls");
        this.prepareInjectUrls = prepareInjectUrls;
        this.needInjectUrls = needInjectUrls;
        this.datas = datas;
        this.mimeType = mimeType;
        this.responseHeaders = responseHeaders;
        this.codeCacheDatas = codeCacheDatas;
        this.codeCacheErrorMsg = codeCacheErrorMsg;
        this.codeCacheLastTag = codeCacheLastTag;
    }

    // Only the two required values are used; every optional value starts out null.
    public MatchedResult(Set prepareInjectUrls, String[] needInjectUrls, byte[] datas, String mimeType, Map responseHeaders, byte[] codeCacheDatas, String codeCacheErrorMsg, String codeCacheLastTag, int mask, DefaultConstructorMarker marker) {
        this(prepareInjectUrls, needInjectUrls, null, null, null, null, null, null);
    }

    /**
     * Arrays go through Intrinsics.areEqual, which uses Object.equals and so compares them by
     * reference: two results with separate arrays holding the same bytes are unequal, though
     * hashCode hashes array contents and gives them the same value.
     */
    public boolean equals(@Nullable Object obj) {
        Object proxyResult = PatchProxy.applyOneRefs(obj, this, MatchedResult.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return ((Boolean) proxyResult).booleanValue();
        }
        // The same instance gives true; a null or non-MatchedResult obj falls through to false.
        if (this != obj) {
            if (obj instanceof MatchedResult) {
                MatchedResult matchedResult = (MatchedResult) obj;
                if (Intrinsics.areEqual(this.prepareInjectUrls, matchedResult.prepareInjectUrls) && Intrinsics.areEqual(this.needInjectUrls, matchedResult.needInjectUrls) && Intrinsics.areEqual(this.datas, matchedResult.datas) && Intrinsics.areEqual(this.mimeType, matchedResult.mimeType) && Intrinsics.areEqual(this.responseHeaders, matchedResult.responseHeaders) && Intrinsics.areEqual(this.codeCacheDatas, matchedResult.codeCacheDatas) && Intrinsics.areEqual(this.codeCacheErrorMsg, matchedResult.codeCacheErrorMsg) && Intrinsics.areEqual(this.codeCacheLastTag, matchedResult.codeCacheLastTag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the eight fields in declaration order with multiplier 31, using 0 for null and
     * Arrays.hashCode for arrays. With every optional field null the result is (set hash * 31 +
     * array hash) * 31^6; an empty set (0) and empty array (1) give 1 * 887503681 = 887503681.
     */
    public int hashCode() {
        Object proxyResult = PatchProxy.apply(this, MatchedResult.class, "4");
        if (proxyResult != PatchProxyResult.class) {
            return ((Number) proxyResult).intValue();
        }
        Set<String> prepareInjectUrls = this.prepareInjectUrls;
        // Added last without a trailing multiply, and stays 0 when codeCacheLastTag is null.
        int lastTagHash = 0;
        int result = (prepareInjectUrls != null ? prepareInjectUrls.hashCode() : 0) * 31;
        String[] needInjectUrls = this.needInjectUrls;
        result = (result + (needInjectUrls != null ? Arrays.hashCode(needInjectUrls) : 0)) * 31;
        byte[] datas = this.datas;
        result = (result + (datas != null ? Arrays.hashCode(datas) : 0)) * 31;
        String mimeType = this.mimeType;
        result = (result + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
        Map<String, String> responseHeaders = this.responseHeaders;
        result = (result + (responseHeaders != null ? responseHeaders.hashCode() : 0)) * 31;
        byte[] codeCacheDatas = this.codeCacheDatas;
        result = (result + (codeCacheDatas != null ? Arrays.hashCode(codeCacheDatas) : 0)) * 31;
        String codeCacheErrorMsg = this.codeCacheErrorMsg;
        result = (result + (codeCacheErrorMsg != null ? codeCacheErrorMsg.hashCode() : 0)) * 31;
        String codeCacheLastTag = this.codeCacheLastTag;
        if (codeCacheLastTag != null) {
            lastTagHash = codeCacheLastTag.hashCode();
        }
        return result + lastTagHash;
    }

    @NotNull
    public String toString() {
        Object proxyResult = PatchProxy.apply(this, MatchedResult.class, "3");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        // Arrays.toString prints every byte of datas and codeCacheDatas, so the text grows with
        // the body size.
        return "MatchedResult(prepareInjectUrls=" + this.prepareInjectUrls + ", needInjectUrls=" + Arrays.toString(this.needInjectUrls) + ", datas=" + Arrays.toString(this.datas) + ", mimeType=" + this.mimeType + ", responseHeaders=" + this.responseHeaders + ", codeCacheDatas=" + Arrays.toString(this.codeCacheDatas) + ", codeCacheErrorMsg=" + this.codeCacheErrorMsg + ", codeCacheLastTag=" + this.codeCacheLastTag + ")";
    }
}
