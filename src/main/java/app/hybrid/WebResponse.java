/*
 * Immutable bundle of a web response: optional MIME type and encoding, status code, reason phrase,
 * headers, body stream and a cache type string. The four non-null parameters are checked through
 * Intrinsics.
 */
package app.hybrid;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class WebResponse {
    @Nullable
    public final String mimeType;
    @Nullable
    public final String encoding;
    public final int statusCode;
    @NotNull
    public final String reasonPhrase;
    @NotNull
    public final Map<String, String> headers;
    /**
     * A ByteArrayInputStream keeps a read position, so the first reader consumes the body and a
     * later reader of this instance sees only what is left.
     */
    @NotNull
    public final ByteArrayInputStream data;
    @NotNull
    public final String cacheType;

    @Nullable
    public final String getMimeType() {
        return this.mimeType;
    }

    /**
     * The parameter spelled reasonPhase is stored in reasonPhrase.
     */
    public WebResponse(@Nullable String mimeType, @Nullable String encoding, int statusCode, @NotNull String reasonPhase, @NotNull Map<String, String> headers, @NotNull ByteArrayInputStream data, @NotNull String cacheType) {
        Intrinsics.checkParameterIsNotNull(reasonPhase, "reasonPhase");
        Intrinsics.checkParameterIsNotNull(headers, "headers");
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(cacheType, "cacheType");
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhase;
        this.headers = headers;
        this.data = data;
        this.cacheType = cacheType;
    }
}
