/*
 * Signs multipart requests. buildExtraSig covers only the encoded path and the sorted query
 * parameters. buildPrimarySig merges the query parameters with key=value strings from non-file
 * parts whose names are not skip keys, then sorts and joins them and signs the result with
 * signDigest under "sig". PatchProxy may supply the part map ready-made; otherwise the body parts
 * are parsed here.
 */
package app.sign;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.network.RequestBodyKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

public final class MultipartSigner extends RequestSigner {
    @NotNull
    public final DataEncryptor dataEncrypt;
    @NotNull
    public final MultipartFileMatcher multipartFileIdentifier;
    @NotNull
    public final SigningSkipFilter skippingSigningFilter;

    @NotNull
    @Override
    public SignResult buildExtraSig(@NotNull Request request) {
        // The multipart body plays no part in this signature.
        List<String> sortedParams = CollectionsKt.sorted(buildQueryParams(request));
        HttpUrl httpUrl = request.url();
        String encodedPath = httpUrl.encodedPath();
        String plainText = encodedPath + join(sortedParams);
        String signHex = dataEncrypt.computeSig(encodedPath, plainText);
        return new SignResult("__NS_xfalcon", signHex, plainText);
    }

    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public SignResult buildPrimarySig(@NotNull Request request) {
        Set<String> queryParams = buildQueryParams(request);
        // The patch hook and the local loop share one predicate, so both exclude file parts by the
        // same matcher.
        Function1<RequestBody, Boolean> fileIdentifier = new MultipartBodyPredicate(this);
        Object patchResult = PatchProxy.applyTwoRefs(request, fileIdentifier, null, RequestBodyKt.class, "5");
        Map<String, String> multipartParams;
        // Any result other than the PatchProxyResult.class sentinel is taken as the parameter map,
        // and the local parsing is skipped.
        if (patchResult != PatchProxyResult.class) {
            multipartParams = (Map<String, String>) patchResult;
        } else {
            RequestBody body = request.body();
            // A null body or a body that is not multipart gives no body parameters.
            MultipartBody multipartBody = body instanceof MultipartBody ? (MultipartBody) body : null;
            if (multipartBody != null) {
                List<Pair<String, String>> pairs = new ArrayList<>();
                for (MultipartBody.Part part : multipartBody.parts()) {
                    Headers headers = part.headers();
                    RequestBody partBody = part.body();
                    Pair<String, String> pair;
                    // 文件类型的 part 不参与签名
                    if (!fileIdentifier.invoke(partBody).booleanValue() && headers != null) {
                        // The value of the first header is taken as the part's disposition. Only a
                        // non-empty value lets the part be read.
                        String disposition = headers.get(headers.name(0));
                        if (disposition != null && disposition.length() != 0) {
                            Buffer buffer = new Buffer();
                            try {
                                // 取出 name="..." 中的字段名
                                String name = disposition.substring(
                                        StringsKt.indexOf(disposition, "name=\"", 0, false) + 6,
                                        disposition.length() - 1);
                                // The part's body is copied into a new buffer and read as UTF-8 to
                                // form the value.
                                part.body().writeTo(buffer);
                                pair = TuplesKt.to(name, buffer.readUtf8());
                            } catch (Exception e) {
                                pair = null;
                            }
                        } else {
                            pair = null;
                        }
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                // When several parts share a field name, the value of the later part wins.
                multipartParams = MapsKt.toMap(pairs);
                if (multipartParams == null) {
                    multipartParams = MapsKt.emptyMap();
                }
            } else {
                multipartParams = MapsKt.emptyMap();
            }
        }

        Map<String, String> filteredParams = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : multipartParams.entrySet()) {
            // Keys that the inherited matchesSkipKey matches are left out of the signature.
            if (!matchesSkipKey(entry.getKey())) {
                filteredParams.put(entry.getKey(), entry.getValue());
            }
        }

        List<String> rawParams = new ArrayList<>(filteredParams.size());
        for (Map.Entry<String, String> entry : filteredParams.entrySet()) {
            rawParams.add(entry.getKey() + "=" + entry.getValue());
        }

        // Query and body entries merge as a set, so an identical key=value in both counts once.
        // Sorting means the order of the parts does not change the plaintext.
        List<String> mergedParams = CollectionsKt.sorted(SetsKt.plus(queryParams, CollectionsKt.toSet(rawParams)));
        String plainText = join(mergedParams);
        // Unlike the extra signature, this plaintext includes no path.
        String signHex = this.dataEncrypt.signDigest(plainText);
        return new SignResult("sig", signHex, plainText);
    }

    public MultipartSigner(@NotNull DataEncryptor dataEncrypt, @NotNull MultipartFileMatcher multipartFileIdentifier, @NotNull SigningSkipFilter skippingSigningFilter) {
        super(dataEncrypt, skippingSigningFilter);
        this.dataEncrypt = dataEncrypt;
        this.multipartFileIdentifier = multipartFileIdentifier;
        this.skippingSigningFilter = skippingSigningFilter;
    }
}
