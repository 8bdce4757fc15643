/*
 * Reads the Content-Type of an OkHttp response body and returns a pair of mime type and charset
 * name, each empty when unknown. The charset lookup is guarded so that a failure is only logged,
 * and any charset name containing UTF-8 is reduced to exactly UTF-8.
 */
package app.hybrid.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.text.StringsKt;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import kotlin.Pair;

import logging.Logger2;

public final class ResponseTypeParser {
    public final Pair<String, String> parse(ResponseBody body) {
        Object applyOneRefs = PatchProxy.applyOneRefs(body, this, ResponseTypeParser.class, "6");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Pair) applyOneRefs;
        }
        String mimeType = "";
        // Starts as the same empty string, so a body without a usable charset yields an empty
        // second value.
        String charset = mimeType;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            StringBuilder builder = new StringBuilder();
            String type = contentType.type();
            if (type == null) {
                type = "";
            }
            builder.append(type);
            builder.append('/');
            String subtype = contentType.subtype();
            builder.append(subtype != null ? subtype : "");
            // For text/html; charset=utf-8 this gives text/html; with no content type the first
            // value stays empty.
            String fullType = builder.toString();
            mimeType = fullType != null ? fullType : "";
        }
        // contentType() is read again inside the try so that any exception from reading the
        // charset is caught and logged instead of propagating.
        try {
            MediaType charsetContentType = body.contentType();
            if (charsetContentType != null) {
                Charset bodyCharset = charsetContentType.charset();
                if (bodyCharset != null) {
                    String charsetName = bodyCharset.toString();
                    charset = charsetName != null ? charsetName : "";
                }
            }
        } catch (Exception e) {
            Logger2.log("get encoding fail, e" + e);
        }
        // The match is case-sensitive because ignoreCase is false.
        if (StringsKt.contains(charset, "UTF-8", false)) {
            charset = "UTF-8";
        }
        return new Pair<>(mimeType, charset);
    }
}
