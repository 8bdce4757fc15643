/*
 * Chooses a signer by body type, testing form, stream, JSON and multipart in that fixed order and
 * falling back to query-only signing; the first test that matches decides.
 */
package app.sign;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import app.network.RequestBodyKt;

/**
 * 签名策略工厂
 */
public final class SignerFactory {

    @NotNull
    public static final SignerFactory INSTANCE = new SignerFactory();

    @NotNull
    public final RequestSigner create(
            @NotNull Request request,
            @NotNull DataEncryptor dataEncryptor,
            @NotNull MultipartFileMatcher multipartFileMatcher,
            @NotNull SigningSkipFilter skipFilter,
            @NotNull JsonBodyValidator jsonBodyValidateFilter) {
        // A request that passes several of these tests gets the signer of the earliest one.
        if (RequestBodyKt.isFormBody(request)) {
            return new UrlEncodedSigner(dataEncryptor, skipFilter);
        }
        if (RequestBodyKt.isStreamBody(request)) {
            return new FormSigner(dataEncryptor, skipFilter);
        }
        if (RequestBodyKt.isJsonBody(request)) {
            return new JsonBodySigner(dataEncryptor, skipFilter, jsonBodyValidateFilter);
        }

        RequestBody requestBody = request.body();
        // A null body or any body that is not multipart falls through to QuerySigner.
        boolean isMultipart = requestBody != null && requestBody instanceof MultipartBody;
        if (isMultipart) {
            return new MultipartSigner(dataEncryptor, multipartFileMatcher, skipFilter);
        }
        return new QuerySigner(dataEncryptor, skipFilter);
    }
}
