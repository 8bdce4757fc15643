/*
 * Signs the query parameters together with url-encoded form fields. Both methods form the union of
 * the query parameters and the non-skipped form entries as key=value strings, then sort and join
 * it. buildPrimarySig signs that text under "sig" with signDigest. buildExtraSig puts the encoded
 * path in front and signs under "__NS_xfalcon" with computeSig.
 */
package app.sign;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.network.RequestBodyKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

/**
 * <li>处理 sig 签名</li>
 * <li>处理 __NS_xfalcon 签名</li>
 * <P>
 * 对 Query 与 Form 参数签名。
 */
public final class UrlEncodedSigner extends RequestSigner {

    @NotNull
    public final DataEncryptor dataEncrypt;

    public UrlEncodedSigner(@NotNull DataEncryptor dataEncrypt,
                            @NotNull SigningSkipFilter skippingSigningFilter) {
        super(dataEncrypt, skippingSigningFilter);
        this.dataEncrypt = dataEncrypt;
    }

    @NotNull
    @Override
    public SignResult buildPrimarySig(@NotNull Request request) {
        Set<String> queryParams = buildQueryParams(request);
        Set<String> formParams = getFilteredParams(request);
        // The set union removes only exact duplicates. A query a=1 and a form a=1 appear once,
        // while a=1 and a=2 both remain.
        List<String> sortedParams = CollectionsKt.sorted(
                SetsKt.plus(queryParams, formParams));
        final String plainText = join(sortedParams);

        String signHex = dataEncrypt.signDigest(plainText);
        return new SignResult("sig", signHex, plainText);
    }

    @NotNull
    @Override
    public SignResult buildExtraSig(@NotNull Request request) {
        // Query + Form
        Set<String> queryParams = buildQueryParams(request);
        Set<String> formParams = getFilteredParams(request);
        List<String> sortedParams = CollectionsKt.sorted(
                SetsKt.plus(queryParams, formParams));
        HttpUrl httpUrl = request.url();
        String encodedPath = httpUrl.encodedPath();
        // The path goes in front of the joined parameters with no separator.
        String plainText = encodedPath + join(sortedParams);

        String signHex = dataEncrypt.computeSig(encodedPath, plainText);
        return new SignResult("__NS_xfalcon", signHex, plainText);
    }

    /**
     * 移除不需要签名的 Form 表单
     */
    @NotNull
    public final Set<String> getFilteredParams(@NotNull Request request) {
        // Form fields come from RequestBodyKt.getFormBodyMap. Keys that matchesSkipKey matches are
        // dropped before the strings are formed.
        Map<String, String> formBodyMap = RequestBodyKt.getFormBodyMap(request);

        Map<String, String> skipForm = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : formBodyMap.entrySet()) {
            if (!matchesSkipKey(entry.getKey())) {
                skipForm.put(entry.getKey(), entry.getValue());
            }
        }

        List<String> elements = new ArrayList<>(skipForm.size());
        for (Map.Entry<String, String> entry : skipForm.entrySet()) {
            // Each kept field becomes key=value from the raw map value. Order does not matter here
            // because both callers sort the result.
            elements.add(entry.getKey() + "=" + entry.getValue());
        }
        return CollectionsKt.toSet(elements);
    }
}
