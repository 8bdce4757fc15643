/*
 * Signs requests whose body is treated as raw text. buildExtraSig signs the encoded path, the
 * sorted query parameters and the whole body with computeSig, and returns the result under
 * "__NS_xfalcon". buildPrimarySig signs the sorted query parameters under "sig". It appends the
 * body only for methods annotated SkipSigning or for requests the JsonBodyValidator accepts. Query
 * collection, join and closeQuietly come from RequestSigner.
 */
package app.sign;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

import retrofit2.Invocation;

/**
 * <li>处理 sig 签名</li>
 * <li>处理 __NS_xfalcon 签名</li>
 * <P>
 * 对 Query 参数及 RawBody 签名。
 */
public final class JsonBodySigner extends RequestSigner {

    /**
     * The same encryptor is handed to the superclass and kept here for signDigest and computeSig.
     */
    @NotNull
    public final DataEncryptor dataEncrypt;

    /**
     * 决定 sig 签名是否包含 body
     */
    @NotNull
    public final JsonBodyValidator jsonBodyValidateFilter;

    public JsonBodySigner(@NotNull DataEncryptor dataEncrypt,
                          @NotNull SigningSkipFilter skippingSigningFilter,
                          @NotNull JsonBodyValidator jsonBodyValidateFilter) {
        super(dataEncrypt, skippingSigningFilter);
        this.dataEncrypt = dataEncrypt;
        this.jsonBodyValidateFilter = jsonBodyValidateFilter;
    }

    @NotNull
    @Override
    public SignResult buildExtraSig(@NotNull Request request) {
        Set<String> queryParams = buildQueryParams(request);
        String requestBody = readBody(request);

        List<String> sortedParams = CollectionsKt.sorted(queryParams);
        HttpUrl httpUrl = request.url();
        String encodedPath = httpUrl.encodedPath();
        // The three parts are concatenated with nothing between them. For example, path "/v1/a",
        // parameters ["x=1"] and body "{}" give "/v1/a" + join(["x=1"]) + "{}".
        String plainText = encodedPath + join(sortedParams) + requestBody;

        // The path is passed to computeSig on its own as well as inside the plaintext.
        String signHex = dataEncrypt.computeSig(encodedPath, plainText);
        return new SignResult("__NS_xfalcon", signHex, plainText);
    }

    @NotNull
    @Override
    public SignResult buildPrimarySig(@NotNull Request request) {
        Set<String> queryParams = buildQueryParams(request);

        boolean isSkipped = false;
        // Retrofit tags the requests it builds with an Invocation. Requests built elsewhere carry
        // none, so for them only the validator decides.
        Invocation methodTag = request.tag(Invocation.class);
        Method apiMethod = methodTag != null ? methodTag.method() : null;
        SkipSigning annotation = apiMethod != null ? apiMethod.getAnnotation(SkipSigning.class) : null;
        // 接口带有该注解或过滤器判定通过时，body 参与签名
        if (annotation != null) {
            isSkipped = true;
        } else if (jsonBodyValidateFilter.shouldValidate(request)) {
            isSkipped = true;
        }
        // When isSkipped stays false the body adds an empty string, so the primary signature
        // covers only the query parameters.
        String requestBody = isSkipped ? readBody(request) : "";

        List<String> sortedParams = CollectionsKt.sorted(queryParams);
        final String plainText = join(sortedParams) + requestBody;

        String signHex = dataEncrypt.signDigest(plainText);
        return new SignResult("sig", signHex, plainText);
    }

    /**
     * Returns the body as UTF-8 text. A null body, or an IOException from writeTo, yields "" so
     * that signing carries on. The copy goes into a fresh Buffer, which is closed on every path.
     */
    @NotNull
    public final String readBody(@NotNull Request request) {
        final RequestBody requestBody = request.body();
        String contentStr = null;
        if (requestBody != null) {
            final Buffer buf = new Buffer();
            try {
                requestBody.writeTo(buf);
                contentStr = buf.readUtf8();
            } catch (IOException e) {
                contentStr = "";
            } finally {
                closeQuietly(buf);
            }
        }

        return contentStr != null ? contentStr : "";
    }
}
