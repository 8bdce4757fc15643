/*
 * Inspects OkHttp requests: it reads the body's content type, classifies it as form, JSON or
 * octet-stream by prefix, and turns a form body into a name-to-value map, decoding raw bodies with
 * urlDecode. Every method first asks PatchProxy with its own string key and returns that answer
 * instead whenever it is anything other than PatchProxyResult.class. The classifiers all go
 * through getContentType, and getFormBodyMap relies on isFormBody. A request without a body or
 * content type therefore matches none of the three types and yields an empty map.
 */
package app.network;

import kotlin.ranges.RangesKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;
import kotlin.collections.IntIterator;

public final class RequestBodyKt {
    /**
     * Returns the full media type string with parameters, for example "application/json;
     * charset=utf-8", or null when there is no body or no content type; the classifiers therefore
     * match by prefix rather than equality.
     */
    public static final String getContentType(@NotNull Request request) {
        RequestBody body;
        MediaType mediaType;
        Object applyOneRefs = PatchProxy.applyOneRefs(request, null, RequestBodyKt.class, "9");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        if ((body = request.body()) == null || (mediaType = body.contentType()) == null) {
            return null;
        }
        return mediaType.toString();
    }

    public static final boolean isFormBody(@NotNull Request request) {
        Object applyOneRefs = PatchProxy.applyOneRefs(request, null, RequestBodyKt.class, "6");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Intrinsics.checkParameterIsNotNull(request, "$this$isFormBody");
        String contentType = getContentType(request);
        if (contentType != null) {
            // The prefix match is case-sensitive (ignoreCase false), so
            // "Application/x-www-form-urlencoded" is not treated as a form body.
            return StringsKt.startsWith(contentType, "application/x-www-form-urlencoded", false);
        }
        return false;
    }

    public static final boolean isJsonBody(@NotNull Request request) {
        Object applyOneRefs = PatchProxy.applyOneRefs(request, null, RequestBodyKt.class, "7");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Intrinsics.checkParameterIsNotNull(request, "$this$isJsonBody");
        String contentType = getContentType(request);
        if (contentType != null) {
            return StringsKt.startsWith(contentType, "application/json", false);
        }
        return false;
    }

    public static final boolean isStreamBody(@NotNull Request request) {
        Object applyOneRefs = PatchProxy.applyOneRefs(request, null, RequestBodyKt.class, "8");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Intrinsics.checkParameterIsNotNull(request, "$this$isStreamBody");
        String contentType = getContentType(request);
        if (contentType != null) {
            return StringsKt.startsWith(contentType, "application/octet-stream", false);
        }
        return false;
    }

    @NotNull
    public static final Map<String, String> getFormBodyMap(@NotNull Request request) {
        Object applyOneRefs = PatchProxy.applyOneRefs(request, null, RequestBodyKt.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Map) applyOneRefs;
        }
        Intrinsics.checkParameterIsNotNull(request, "$this$getFormBodyMap");
        if (!isFormBody(request)) {
            return MapsKt.emptyMap();
        }
        RequestBody body = request.body();
        // Null when the body is some other RequestBody type, which sends control to the raw-bytes
        // path below.
        FormBody formBody = (FormBody) (!(body instanceof FormBody) ? null : body);
        if (formBody != null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Iterator indexIterator = RangesKt.until(0, formBody.size()).iterator();
            while (indexIterator.hasNext()) {
                int index = ((IntIterator) indexIterator).nextInt();
                // First occurrence wins: for a=1&a=2 the map holds only a=1.
                if (!linkedHashMap.containsKey(formBody.name(index))) {
                    String name = formBody.name(index);
                    Intrinsics.checkExpressionValueIsNotNull(name, "formBody.name(index)");
                    String value = formBody.value(index);
                    Intrinsics.checkExpressionValueIsNotNull(value, "formBody.value(index)");
                    linkedHashMap.put(name, value);
                }
            }
            return linkedHashMap;
        }
        // This second hook is consulted only for form-typed bodies that are not FormBody
        // instances.
        Object patchedResult = PatchProxy.applyOneRefs(request, null, RequestBodyKt.class, "4");
        if (patchedResult != PatchProxyResult.class) {
            return (Map) patchedResult;
        }
        RequestBody rawBody = request.body();
        if (rawBody != null) {
            Buffer buffer = new Buffer();
            try {
                try {
                    // Serializes the body into an in-memory buffer; an IOException while writing
                    // or parsing turns the whole result into an empty map.
                    rawBody.writeTo(buffer);
                    LinkedHashMap parsedMap = new LinkedHashMap();
                    String readUtf8 = buffer.readUtf8();
                    Intrinsics.checkExpressionValueIsNotNull(readUtf8, "buffer.readUtf8()");
                    Iterator pairIterator = StringsKt.split(readUtf8, new String[]{"&"}, false, 0).iterator();
                    while (pairIterator.hasNext()) {
                        List split = StringsKt.split((String) pairIterator.next(), new String[]{"="}, false, 0);
                        // Only pairs that split into exactly two parts are kept: "a=" gives a
                        // mapped to "", while "flag" or "a=b=c" are dropped.
                        if (!split.isEmpty() && split.size() == 2) {
                            String rawKey = (String) split.get(0);
                            String rawValue = (String) split.get(1);
                            // Each part is decoded over its whole length, so "x%20y" becomes "x y"
                            // and "+" becomes a space.
                            String decodedKey = urlDecode(rawKey, rawKey.length());
                            String decodedValue = urlDecode(rawValue, rawValue.length());
                            if (!parsedMap.containsKey(decodedKey)) {
                                parsedMap.put(decodedKey, decodedValue);
                            }
                        }
                    }
                    return parsedMap;
                } catch (IOException e) {
                    return MapsKt.emptyMap();
                }
            } finally {
            }
        }
        return MapsKt.emptyMap();
    }

    /**
     * Decodes percent escapes and '+' within the first limit characters of encoded; characters
     * past limit are dropped from the result.
     */
    public static final String urlDecode(String encoded, int limit) {
        Object applyObjectInt = PatchProxy.applyObjectInt(RequestBodyKt.class, "10", null, encoded, limit);
        if (applyObjectInt != PatchProxyResult.class) {
            return (String) applyObjectInt;
        }
        int pos = 0;
        while (true) {
            // Fast path: with no '%' or '+' in range, the prefix is returned as is without
            // building a buffer.
            if (pos >= limit) {
                String substring = encoded.substring(0, limit);
                Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                return substring;
            }
            char charAt = encoded.charAt(pos);
            if (charAt == '%' || charAt == '+') {
                break;
            }
            pos++;
        }
        Buffer out = new Buffer();
        // Copies the prefix before the first escape character verbatim; decoding resumes at pos.
        out.writeUtf8(encoded, 0, pos);
        // When PatchProxy supports this class and hook "11" returns true, the decode loop is
        // skipped and out holds only the prefix.
        if (!PatchProxy.isSupport(RequestBodyKt.class) || !PatchProxy.applyVoidFourRefs(out, encoded, pos, limit, null, RequestBodyKt.class, "11")) {
            while (pos < limit) {
                int codePointAt = encoded.codePointAt(pos);
                // A '%' is decoded only when two more characters fit before limit; a trailing "%4"
                // or lone "%" is written literally.
                if (codePointAt != 37 || pos + 2 >= limit) {
                    if (codePointAt == 43) {
                        out.writeByte(32);
                    } else {
                        out.writeUtf8CodePoint(codePointAt);
                    }
                    pos += Character.charCount(codePointAt);
                } else {
                    int decodeHexDigit = Util.decodeHexDigit(encoded.charAt(pos + 1));
                    int decodeHexDigitLow = Util.decodeHexDigit(encoded.charAt(pos + 2));
                    // If either character is not a hex digit, as in "%zz", the '%' is written
                    // literally and the following characters are processed normally.
                    if (decodeHexDigit != -1 && decodeHexDigitLow != -1) {
                        // Escapes become raw bytes: "%C3%A9" writes 0xC3 then 0xA9, which readUtf8
                        // joins into "é". A decoded "%2B" stays '+' because it never passes the
                        // '+' check.
                        out.writeByte((decodeHexDigit << 4) + decodeHexDigitLow);
                        // Skips the '%' and both hex digits, three characters in all.
                        pos = Character.charCount(codePointAt) + pos + 2;
                    } else {
                        out.writeUtf8CodePoint(codePointAt);
                        pos += Character.charCount(codePointAt);
                    }
                }
            }
        }
        String readUtf8 = out.readUtf8();
        Intrinsics.checkExpressionValueIsNotNull(readUtf8, "out.readUtf8()");
        return readUtf8;
    }
}
