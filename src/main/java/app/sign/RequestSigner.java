/*
 * Defines the shared signing sequence and the helpers every signer uses. buildSignatures takes the
 * subclass primary sig first and chains the token and path signatures on its value. It then adds
 * an optional subclass extra sig and collects all of them in build order. Query parameters become
 * "key=value" strings once keys containing a configured skip key are dropped. Subclasses sort and
 * join those strings before hashing them through the injected DataEncryptor.
 */
package app.sign;

import android.text.TextUtils;

import kotlin.ranges.RangesKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.text.StringsKt;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.network.RequestBodyKt;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * 请求签名核心抽象类
 *
 *  * 模板方法：定义签名流程骨架，子类实现构建 sig 的不同逻辑
 *
 */
public abstract class RequestSigner {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final DataEncryptor dataEncryptor;

    @NotNull
    public final SigningSkipFilter skipFilter;

    public RequestSigner(@NotNull DataEncryptor dataEncryptor, @NotNull SigningSkipFilter skipFilter) {
        this.dataEncryptor = dataEncryptor;
        this.skipFilter = skipFilter;
    }

    /** 签名请求 */
    @NotNull
    public Set<SignResult> buildSignatures(@NotNull Request request, @Nullable String token) {
        // LinkedHashSet keeps the results in the order they are built.
        Set<SignResult> results = new LinkedHashSet<>();

        // 1. 构建第一个 sig
        SignResult sig0 = buildPrimarySig(request);
        results.add(sig0);

        // 2. 构建 __NStokensig
        SignResult tokenSig = buildTokenSig(sig0.getValue(), token);
        if (tokenSig != null) {
            results.add(tokenSig);
        }

        // 3. 构建 __NS_sig3
        SignResult pathSig = buildPathSig(sig0.getValue(), request.url().encodedPath());
        if (pathSig != null) {
            results.add(pathSig);
        }

        // 4. 构建额外签名（子类扩展）
        SignResult extraSig = buildExtraSig(request);
        if (extraSig != null) {
            results.add(extraSig);
        }

        return results;
    }

    @NotNull
    public abstract SignResult buildPrimarySig(@NotNull Request request);

    @Nullable
    public abstract SignResult buildExtraSig(@NotNull Request request);

    @Nullable
    public final SignResult buildTokenSig(@NotNull String sig0, @Nullable String token) {
        // The encryptor decides whether a token signature exists; a null return leaves
        // __NStokensig out.
        String tokenSig = dataEncryptor.signToken(sig0, token);
        return tokenSig != null ? new SignResult("__NStokensig", tokenSig, null, 4, null) : null;
    }

    @Nullable
    public final SignResult buildPathSig(@NotNull String sig1, @NotNull String path) {
        // The encoded path must match exactly, so /a/b and /a/b/ are distinct and percent-encoding
        // must equal the configured entry.
        Set<String> skipPaths = skipFilter.getSkipPaths();
        if (skipPaths.contains(path)) {
            return null;
        }
        return new SignResult("__NS_sig3", dataEncryptor.computePathSig(sig1, path), null, 4, null);
    }

    /** 判断 key 是否应跳过签名 */
    public final boolean matchesSkipKey(@NotNull String key) {
        // Each skip key is tested as a case-sensitive substring, in set order; skip key "sig"
        // drops both "sig" and "__NS_sig3".
        Iterator<String> iterator = skipFilter.getSkipKeys().iterator();
        String matched = null;
        while (iterator.hasNext()) {
            String skipKey = iterator.next();
            if (StringsKt.contains(key, skipKey, false)) {
                matched = skipKey;
                break;
            }
        }
        // Only the first skip key contained in the name counts; if that key is empty the result is
        // false and later keys are not tried.
        return !(matched == null || matched.length() == 0);
    }

    @NotNull
    public final Set<String> buildQueryParams(@NotNull Request request) {
        // As with cookies, any result other than the PatchProxyResult.class sentinel is used
        // directly as the query map.
        Object patchResult = PatchProxy.applyOneRefs(request, null, RequestBodyKt.class, "1");
        Map<String, String> queryMap;
        if (patchResult != PatchProxyResult.class) {
            queryMap = (Map<String, String>) patchResult;
        } else {
            // queryParameter returns the first value, so a=1&a=2 contributes only a=1, and a name
            // without a value becomes "name=".
            Set<String> names = request.url().queryParameterNames();
            // The initial capacity is sized from the name count and is never below 16.
            queryMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(names, 10)), 16));
            for (String name : names) {
                String value = request.url().queryParameter(name);
                if (value == null) {
                    value = "";
                }
                queryMap.put(name, value);
            }
        }
        Map<String, String> filtered = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : queryMap.entrySet()) {
            if (!matchesSkipKey(entry.getKey())) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        Collection<String> params = new ArrayList<>(filtered.size());
        for (Map.Entry<String, String> entry : filtered.entrySet()) {
            params.add(entry.getKey() + "=" + entry.getValue());
        }
        // The set drops duplicates, so callers sort before joining because set order is not
        // signing order.
        return CollectionsKt.toSet(params);
    }

    @NotNull
    public final String join(@NotNull List<String> list) {
        // Strings are concatenated with an empty separator: [a=1, b=2] gives "a=1b=2", and an
        // empty list gives "".
        return TextUtils.join("", list);
    }

    /** 空实现 */
    public final void closeQuietly(@NotNull Closeable closeable) {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
