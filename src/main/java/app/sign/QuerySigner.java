/*
 * Signs only the URL query and never reads the body. buildPrimarySig joins the sorted query
 * parameters and signs them with signDigest under "sig". buildExtraSig puts the encoded path in
 * front and signs with computeSig under "__NS_xfalcon".
 */
package app.sign;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

/**
 * <li>处理 sig 签名</li>
 * <li>处理 __NS_xfalcon 签名</li>
 * <P>
 * 只对 Query 参数签名。
 */
public final class QuerySigner extends RequestSigner {

    @NotNull
    public final DataEncryptor dataEncrypt;

    public QuerySigner(@NotNull DataEncryptor dataEncrypt,
                       @NotNull SigningSkipFilter skippingSigningFilter) {
        super(dataEncrypt, skippingSigningFilter);
        this.dataEncrypt = dataEncrypt;
    }

    @NotNull
    @Override
    public SignResult buildPrimarySig(@NotNull Request request) {
        Set<String> queryParams = buildQueryParams(request);
        // Because of the sort, reordering the URL's parameters does not change the plaintext.
        List<String> sortedParams = CollectionsKt.sorted(queryParams);
        final String plainText = join(sortedParams);

        String signHex = dataEncrypt.signDigest(plainText);
        return new SignResult("sig", signHex, plainText);
    }

    @NotNull
    @Override
    public SignResult buildExtraSig(@NotNull Request request) {
        Set<String> queryParams = buildQueryParams(request);
        List<String> sortedParams = CollectionsKt.sorted(queryParams);
        HttpUrl httpUrl = request.url();
        String encodedPath = httpUrl.encodedPath();
        // The path goes in front with no separator. computeSig also receives it on its own.
        String plainText = encodedPath + join(sortedParams);

        String signHex = dataEncrypt.computeSig(encodedPath, plainText);
        return new SignResult("__NS_xfalcon", signHex, plainText);
    }
}
