/*
 * Signs requests with sig2, which covers query parameters, a body digest and cookies. The base
 * single-parameter sig is not returned. buildSignatures replaces the base sequence: it digests the
 * body, collects the cookies that pass the skip filter and hashes the sorted union as sig2. It
 * then derives __NStokensig from sig2 and __NS_sig3 from a freshly computed primary sig, which is
 * not itself returned. Skip-key filtering, query collection and joining come from RequestSigner.
 */
package app.sign;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.Buffer;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.network.RequestBodyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class FormSigner extends RequestSigner{

    /**
     * These are the same filter and encryptor objects handed to the superclass; both fields refer
     * to them.
     */
    @NotNull
    public final SigningSkipFilter signingFilter;
    @NotNull
    public final DataEncryptor dataEncryptor;

    @NotNull
    public static final FormSigner.Companion Companion = new FormSigner.Companion(null);

    /**
     * sig = signDigest(拼接未跳过的 key=value 查询参数)
     */
    @Override
    @NotNull
    public SignResult buildPrimarySig(@NotNull Request request) {
        // Sorting uses natural String order, with uppercase before lowercase, so the digest
        // ignores URL order: b=2&a=1 becomes [a=1, b=2].
        List<String> paramValues = CollectionsKt.sorted(buildQueryParams(request));
        // Joining uses no separator, so [a=1, b=2] gives "a=1b=2"; this input is kept as the third
        // SignResult field.
        String sigInput = join(paramValues);
        String sigValue = dataEncryptor.signDigest(sigInput);
        return new SignResult("sig", sigValue, sigInput);
    }

    /**
     * 无额外签名
     */
    @Override
    @Nullable
    public SignResult buildExtraSig(@NotNull Request request) {
        return null;
    }

    public FormSigner(@NotNull DataEncryptor dataEncrypt, @NotNull SigningSkipFilter signingFilter) {
        super(dataEncrypt, signingFilter);
        this.signingFilter = signingFilter;
        this.dataEncryptor = dataEncrypt;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    @NotNull
    public Set<SignResult> buildSignatures(@NotNull Request request, @Nullable String token) {
        // Insertion order sets the output order: sig2, then __NStokensig, then __NS_sig3.
        Set<SignResult> results = new LinkedHashSet<>();
        Set<String> queryParams = buildQueryParams(request);

        RequestBody body = request.body();
        String bodyDigest;
        if (body != null) {
            Buffer buffer = new Buffer();
            try {
                // An IOException while writing or reading the body leaves bodyDigest empty, so
                // signing still proceeds with "bodyMd5=".
                body.writeTo(buffer);
                byte[] bytes = buffer.readByteArray();
                bodyDigest = this.dataEncryptor.encryptBody(bytes);
            } catch (IOException e) {
                bodyDigest = "";
            } finally {
                closeQuietly(buffer);
            }
            // This guards against a null digest even though encryptBody is declared non-null.
            if (bodyDigest == null) {
                bodyDigest = "";
            }
        } else {
            // A request without a body is signed with an empty digest as well.
            bodyDigest = "";
        }

        // 解析 Cookie 头为 name -> value
        Object patchResult = PatchProxy.applyOneRefs(request, null, RequestBodyKt.class, "2");
        Map<String, String> cookieMap;
        if (patchResult != PatchProxyResult.class) {
            cookieMap = (Map<String, String>) patchResult;
        } else {
            cookieMap = new LinkedHashMap<>();
            List<String> cookies = null;
            String cookieHeader = request.header("Cookie");
            if (cookieHeader != null) {
                // The header is split without trimming, so in "a=1; b=2" the second cookie name is
                // " b", leading space included.
                cookies = StringsKt.split(cookieHeader, new String[]{";"}, false, 0);
            }
            if (cookies != null) {
                for (String cookie : cookies) {
                    // The limit of 2 keeps '=' inside values: "t=x=y" gives name t and value x=y.
                    // A part without '=' maps to an empty value, and a repeated name keeps its
                    // last value.
                    List<String> parts = StringsKt.split(cookie, new String[]{"="}, false, 2);
                    String name = CollectionsKt.firstOrNull(parts);
                    if (name != null) {
                        String value = CollectionsKt.getOrNull(parts, 1);
                        if (value == null) {
                            value = "";
                        }
                        cookieMap.put(name, value);
                    }
                }
            }
        }
        LinkedHashMap<String, String> filteredCookies = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
            // Cookies are dropped by the same substring skip keys that filter query parameters.
            if (!matchesSkipKey(entry.getKey())) {
                filteredCookies.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList<String> cookieList = new ArrayList<>(filteredCookies.size());
        for (Map.Entry<String, String> entry : filteredCookies.entrySet()) {
            cookieList.add(entry.getKey() + "=" + entry.getValue());
        }
        // Converting to a set removes duplicates; the order is restored by the sort below.
        Set<String> cookieParams = CollectionsKt.toSet(cookieList);

        // sig2 由查询参数、bodyMd5 与 Cookie 参数计算
        String sigInput = join(CollectionsKt.sorted(SetsKt.plus(SetsKt.plus(queryParams, SetsKt.setOf("bodyMd5=" + bodyDigest)), cookieParams)));
        String sigValue = this.dataEncryptor.signDigest(sigInput);
        SignResult sig2 = new SignResult("sig2", sigValue, null, 4, null);
        results.add(sig2);

        // Here the token signature is chained on sig2, not on the primary sig as in the base
        // sequence.
        SignResult tokenSig = buildTokenSig(sig2.getValue(), token);
        if (tokenSig != null) {
            results.add(tokenSig);
        }

        // The primary sig is recomputed only to feed the path signature and is never added to the
        // results.
        String primarySig = buildPrimarySig(request).getValue();
        String path = request.url().encodedPath();
        SignResult pathSig = buildPathSig(primarySig, path);
        if (pathSig != null) {
            results.add(pathSig);
        }
        return results;
    }
}
