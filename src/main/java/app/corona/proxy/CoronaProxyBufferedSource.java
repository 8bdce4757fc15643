/*
 * Wraps an okio BufferedSource so that every read, search and status call is answered by the
 * wrapped source, while toString reports the request's URL path. Nearly every method first asks
 * PatchProxy for a replacement result, passing this instance, the class and a string tag that
 * differs from method to method. When the proxy returns the PatchProxyResult.class sentinel, or
 * false in the void methods, the call falls through to the delegate. The wrapper keeps no buffer,
 * position or open flag of its own, so all that state lives in the delegate and is shared with
 * anyone else holding it.
 */
package app.corona.proxy;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Timeout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * BufferedSource that forwards every call to the wrapped source and reports the
 * request path in toString(). Each call first offers the hot-patch proxy a chance
 * to supply the result.
 */
public final class CoronaProxyBufferedSource implements BufferedSource {

    /**
     * Request URL, read only by toString, which prints its path.
     */
    @NotNull
    public final HttpUrl url;
    /**
     * Delegate that serves every call the patch proxy does not answer; close() forwards to it, so
     * closing the wrapper closes this source too.
     */
    @NotNull
    public final BufferedSource source;

    /**
     * Both arguments are stored as given; each check throws before any field is set if its
     * argument is null.
     */
    public CoronaProxyBufferedSource(@NotNull HttpUrl httpUrl, @NotNull BufferedSource bufferedSource) {
        Intrinsics.checkNotNullParameter(httpUrl, "httpUrl");
        Intrinsics.checkNotNullParameter(bufferedSource, "bufferedSource");
        this.url = httpUrl;
        this.source = bufferedSource;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "1");
        return apply != PatchProxyResult.class ? (String) apply : "CoronaProxyBufferedSource_" + this.url.url().getPath();
    }

    @Override
    @NotNull
    public Buffer getBuffer() {
        // Hands out whatever buffer the delegate exposes, since the wrapper holds no bytes of its
        // own.
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "2");
        return apply != PatchProxyResult.class ? (Buffer) apply : this.source.getBuffer();
    }

    @Override
    public boolean exhausted() throws IOException {
        // Same pattern as toString: a proxy result other than the sentinel is unboxed, otherwise
        // the delegate decides whether any bytes remain.
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "3");
        return apply != PatchProxyResult.class ? (Boolean) apply : this.source.exhausted();
    }

    @Override
    public long indexOf(byte b) throws IOException {
        // Byte overloads pass the primitive to a dedicated proxy entry point; the Number cast
        // accepts any boxed numeric result before widening it to long.
        Object applyByte = PatchProxy.applyByte(CoronaProxyBufferedSource.class, "4", this, b);
        return applyByte != PatchProxyResult.class ? ((Number) applyByte).longValue() : this.source.indexOf(b);
    }

    @Override
    public long indexOf(byte b, long fromIndex) throws IOException {
        // The proxy is asked only when isSupport reports that this class is handled; otherwise the
        // search runs on the delegate with fromIndex unchanged.
        if (PatchProxy.isSupport(CoronaProxyBufferedSource.class)) {
            Object applyTwoRefs = PatchProxy.applyTwoRefs(b, fromIndex, this, CoronaProxyBufferedSource.class, "5");
            if (applyTwoRefs != PatchProxyResult.class) {
                return ((Number) applyTwoRefs).longValue();
            }
        }
        return this.source.indexOf(b, fromIndex);
    }

    @Override
    public long indexOf(byte b, long fromIndex, long toIndex) throws IOException {
        // Uses the same guarded path as the two-argument form; fromIndex and toIndex pass through
        // unchanged, so the range rules are the delegate's.
        if (PatchProxy.isSupport(CoronaProxyBufferedSource.class)) {
            Object applyThreeRefs = PatchProxy.applyThreeRefs(b, fromIndex, toIndex, this, CoronaProxyBufferedSource.class, "6");
            if (applyThreeRefs != PatchProxyResult.class) {
                return ((Number) applyThreeRefs).longValue();
            }
        }
        return this.source.indexOf(b, fromIndex, toIndex);
    }

    @Override
    public long indexOf(@NotNull ByteString bytes) throws IOException {
        // Overloads with object arguments consult the proxy before the non-null check, so a
        // patched result is returned even for a null argument; only the fallback path rejects
        // null.
        Object applyOneRefs = PatchProxy.applyOneRefs(bytes, this, CoronaProxyBufferedSource.class, "7");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).longValue();
        }
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        return this.source.indexOf(bytes);
    }

    @Override
    public long indexOf(@NotNull ByteString bytes, long fromIndex) throws IOException {
        // applyObjectLong carries the ByteString and the long start index to the proxy, and a
        // numeric result is widened to long.
        Object applyObjectLong = PatchProxy.applyObjectLong(CoronaProxyBufferedSource.class, "8", this, bytes, fromIndex);
        if (applyObjectLong != PatchProxyResult.class) {
            return ((Number) applyObjectLong).longValue();
        }
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        return this.source.indexOf(bytes, fromIndex);
    }

    @Override
    public long indexOfElement(@NotNull ByteString targetBytes) throws IOException {
        // indexOfElement finds the first byte equal to any byte of targetBytes, whereas
        // indexOf(ByteString) needs the whole sequence; the wrapper only forwards either one.
        Object applyOneRefs = PatchProxy.applyOneRefs(targetBytes, this, CoronaProxyBufferedSource.class, "9");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).longValue();
        }
        Intrinsics.checkNotNullParameter(targetBytes, "targetBytes");
        return this.source.indexOfElement(targetBytes);
    }

    @Override
    public long indexOfElement(@NotNull ByteString targetBytes, long fromIndex) throws IOException {
        Object applyObjectLong = PatchProxy.applyObjectLong(CoronaProxyBufferedSource.class, "10", this, targetBytes, fromIndex);
        if (applyObjectLong != PatchProxyResult.class) {
            return ((Number) applyObjectLong).longValue();
        }
        Intrinsics.checkNotNullParameter(targetBytes, "targetBytes");
        return this.source.indexOfElement(targetBytes, fromIndex);
    }

    @Override
    @NotNull
    public InputStream inputStream() {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "11");
        // The stream reads the delegate directly, so bytes consumed through it bypass this wrapper
        // and its proxy hooks.
        return apply != PatchProxyResult.class ? (InputStream) apply : this.source.inputStream();
    }

    @Override
    @NotNull
    public BufferedSource peek() {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "12");
        // The peeked source is the delegate's and is not wrapped, so its toString carries no URL
        // path; reading from it leaves this wrapper's position unchanged.
        return apply != PatchProxyResult.class ? (BufferedSource) apply : this.source.peek();
    }

    @Override
    public boolean rangeEquals(long offset, @NotNull ByteString bytes) throws IOException {
        // applyLongObject takes the offset before the object, the reverse of the argument order
        // applyObjectLong uses in indexOf(ByteString, long).
        Object applyLongObject = PatchProxy.applyLongObject(CoronaProxyBufferedSource.class, "13", this, offset, bytes);
        if (applyLongObject != PatchProxyResult.class) {
            return (Boolean) applyLongObject;
        }
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        return this.source.rangeEquals(offset, bytes);
    }

    @Override
    public boolean rangeEquals(long offset, @NotNull ByteString bytes, int bytesOffset, int byteCount) throws IOException {
        // The four-argument form uses the isSupport guard like the ranged indexOf overloads;
        // bytesOffset and byteCount select the slice of bytes compared at offset.
        if (PatchProxy.isSupport(CoronaProxyBufferedSource.class)) {
            Object applyFourRefs = PatchProxy.applyFourRefs(offset, bytes, bytesOffset, byteCount, this, CoronaProxyBufferedSource.class, "14");
            if (applyFourRefs != PatchProxyResult.class) {
                return (Boolean) applyFourRefs;
            }
        }
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        return this.source.rangeEquals(offset, bytes, bytesOffset, byteCount);
    }

    @Override
    @Deprecated(level = DeprecationLevel.WARNING, message = "moved to val: use getBuffer() instead", replaceWith = @ReplaceWith(expression = "buffer", imports = {}))
    @NotNull
    public Buffer buffer() {
        // This is the only method here that never asks the proxy; it forwards straight to the
        // delegate's deprecated buffer().
        return this.source.buffer();
    }

    @Override
    @NotNull
    public Timeout timeout() {
        // Returns the delegate's own timeout, so a deadline set through this wrapper applies to
        // the delegate.
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "48");
        return apply != PatchProxyResult.class ? (Timeout) apply : this.source.timeout();
    }

    @Override
    public int read(@NotNull byte[] sink) throws IOException {
        // Read methods return the proxy result when there is one. Fallback values keep the
        // delegate's meaning, such as -1 at end of stream for the array and Buffer reads.
        Object applyOneRefs = PatchProxy.applyOneRefs(sink, this, CoronaProxyBufferedSource.class, "15");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).intValue();
        }
        Intrinsics.checkNotNullParameter(sink, "sink");
        return this.source.read(sink);
    }

    @Override
    public int read(@NotNull byte[] sink, int offset, int byteCount) throws IOException {
        Object applyObjectIntInt = PatchProxy.applyObjectIntInt(CoronaProxyBufferedSource.class, "16", this, sink, offset, byteCount);
        if (applyObjectIntInt != PatchProxyResult.class) {
            return ((Number) applyObjectIntInt).intValue();
        }
        Intrinsics.checkNotNullParameter(sink, "sink");
        return this.source.read(sink, offset, byteCount);
    }

    @Override
    public long read(@NotNull Buffer sink, long byteCount) throws IOException {
        Object applyObjectLong = PatchProxy.applyObjectLong(CoronaProxyBufferedSource.class, "17", this, sink, byteCount);
        if (applyObjectLong != PatchProxyResult.class) {
            return ((Number) applyObjectLong).longValue();
        }
        Intrinsics.checkNotNullParameter(sink, "sink");
        return this.source.read(sink, byteCount);
    }

    @Override
    public int read(ByteBuffer byteBuffer) throws IOException {
        Object applyOneRefs = PatchProxy.applyOneRefs(byteBuffer, this, CoronaProxyBufferedSource.class, "18");
        // There is no null check here: a null ByteBuffer reaches the proxy and then the delegate
        // as is.
        return applyOneRefs != PatchProxyResult.class ? ((Number) applyOneRefs).intValue() : this.source.read(byteBuffer);
    }

    @Override
    public long readAll(@NotNull Sink sink) throws IOException {
        // readAll drains the delegate into sink and returns the number of bytes moved, which is 0
        // when the source is already exhausted.
        Object applyOneRefs = PatchProxy.applyOneRefs(sink, this, CoronaProxyBufferedSource.class, "19");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).longValue();
        }
        Intrinsics.checkNotNullParameter(sink, "sink");
        return this.source.readAll(sink);
    }

    @Override
    public byte readByte() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "20");
        // Fixed-width readers narrow the boxed proxy value with byteValue, shortValue, intValue or
        // longValue, so a patch may return any Number type.
        return apply != PatchProxyResult.class ? ((Number) apply).byteValue() : this.source.readByte();
    }

    @Override
    @NotNull
    public byte[] readByteArray() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "21");
        return apply != PatchProxyResult.class ? (byte[]) apply : this.source.readByteArray();
    }

    @Override
    @NotNull
    public byte[] readByteArray(long byteCount) throws IOException {
        Object applyLong = PatchProxy.applyLong(CoronaProxyBufferedSource.class, "22", this, byteCount);
        return applyLong != PatchProxyResult.class ? (byte[]) applyLong : this.source.readByteArray(byteCount);
    }

    @Override
    @NotNull
    public ByteString readByteString() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "23");
        return apply != PatchProxyResult.class ? (ByteString) apply : this.source.readByteString();
    }

    @Override
    @NotNull
    public ByteString readByteString(long byteCount) throws IOException {
        Object applyLong = PatchProxy.applyLong(CoronaProxyBufferedSource.class, "24", this, byteCount);
        return applyLong != PatchProxyResult.class ? (ByteString) applyLong : this.source.readByteString(byteCount);
    }

    @Override
    public long readDecimalLong() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "25");
        return apply != PatchProxyResult.class ? ((Number) apply).longValue() : this.source.readDecimalLong();
    }

    @Override
    public void readFully(@NotNull byte[] sink) throws IOException {
        // Void methods use a boolean instead of the sentinel: true means the proxy handled the
        // call and the delegate is skipped, so sink is not filled by this wrapper.
        if (PatchProxy.applyVoidOneRefs(sink, this, CoronaProxyBufferedSource.class, "26")) {
            return;
        }
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.source.readFully(sink);
    }

    @Override
    public void readFully(@NotNull Buffer sink, long byteCount) throws IOException {
        // When the proxy returns true, the delegate does not move byteCount bytes into sink.
        if (PatchProxy.applyVoidObjectLong(CoronaProxyBufferedSource.class, "27", this, sink, byteCount)) {
            return;
        }
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.source.readFully(sink, byteCount);
    }

    @Override
    public long readHexadecimalUnsignedLong() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "28");
        return apply != PatchProxyResult.class ? ((Number) apply).longValue() : this.source.readHexadecimalUnsignedLong();
    }

    @Override
    public int readInt() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "29");
        // readInt is big-endian and readIntLe little-endian, so for the bytes 01 00 00 00 they
        // return 16777216 and 1.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.source.readInt();
    }

    @Override
    public int readIntLe() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "30");
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.source.readIntLe();
    }

    @Override
    public long readLong() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "31");
        return apply != PatchProxyResult.class ? ((Number) apply).longValue() : this.source.readLong();
    }

    @Override
    public long readLongLe() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "32");
        return apply != PatchProxyResult.class ? ((Number) apply).longValue() : this.source.readLongLe();
    }

    @Override
    public short readShort() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "33");
        return apply != PatchProxyResult.class ? ((Number) apply).shortValue() : this.source.readShort();
    }

    @Override
    public short readShortLe() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "34");
        return apply != PatchProxyResult.class ? ((Number) apply).shortValue() : this.source.readShortLe();
    }

    @Override
    @NotNull
    public String readString(@NotNull Charset charset) throws IOException {
        // charset is checked only on the fallback path, after the proxy has declined.
        Object applyOneRefs = PatchProxy.applyOneRefs(charset, this, CoronaProxyBufferedSource.class, "35");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(charset, "charset");
        return this.source.readString(charset);
    }

    @Override
    @NotNull
    public String readString(long byteCount, @NotNull Charset charset) throws IOException {
        Object applyLongObject = PatchProxy.applyLongObject(CoronaProxyBufferedSource.class, "36", this, byteCount, charset);
        if (applyLongObject != PatchProxyResult.class) {
            return (String) applyLongObject;
        }
        Intrinsics.checkNotNullParameter(charset, "charset");
        return this.source.readString(byteCount, charset);
    }

    @Override
    @NotNull
    public String readUtf8() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "37");
        return apply != PatchProxyResult.class ? (String) apply : this.source.readUtf8();
    }

    @Override
    @NotNull
    public String readUtf8(long byteCount) throws IOException {
        Object applyLong = PatchProxy.applyLong(CoronaProxyBufferedSource.class, "38", this, byteCount);
        return applyLong != PatchProxyResult.class ? (String) applyLong : this.source.readUtf8(byteCount);
    }

    @Override
    public int readUtf8CodePoint() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "39");
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.source.readUtf8CodePoint();
    }

    @Override
    @Nullable
    public String readUtf8Line() throws IOException {
        // Returns null at end of input, which makes it the only read here marked Nullable; the
        // strict forms throw instead.
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "40");
        return apply != PatchProxyResult.class ? (String) apply : this.source.readUtf8Line();
    }

    @Override
    @NotNull
    public String readUtf8LineStrict() throws IOException {
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "41");
        return apply != PatchProxyResult.class ? (String) apply : this.source.readUtf8LineStrict();
    }

    @Override
    @NotNull
    public String readUtf8LineStrict(long limit) throws IOException {
        // limit bounds how many bytes the delegate scans for a newline before it gives up.
        Object applyLong = PatchProxy.applyLong(CoronaProxyBufferedSource.class, "42", this, limit);
        return applyLong != PatchProxyResult.class ? (String) applyLong : this.source.readUtf8LineStrict(limit);
    }

    @Override
    public boolean request(long byteCount) throws IOException {
        // request reports whether byteCount bytes can be buffered and returns false at end of
        // input, while require below throws instead.
        Object applyLong = PatchProxy.applyLong(CoronaProxyBufferedSource.class, "43", this, byteCount);
        return applyLong != PatchProxyResult.class ? (Boolean) applyLong : this.source.request(byteCount);
    }

    @Override
    public void require(long byteCount) throws IOException {
        if (PatchProxy.applyVoidLong(CoronaProxyBufferedSource.class, "44", this, byteCount)) {
            return;
        }
        this.source.require(byteCount);
    }

    @Override
    public int select(@NotNull Options options) throws IOException {
        // select returns the index of the matching entry in options, or -1 when none matches; the
        // proxy may supply that index instead.
        Object applyOneRefs = PatchProxy.applyOneRefs(options, this, CoronaProxyBufferedSource.class, "45");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).intValue();
        }
        Intrinsics.checkNotNullParameter(options, "options");
        return this.source.select(options);
    }

    @Override
    public void skip(long byteCount) throws IOException {
        // A true proxy result skips the delegate entirely, so no bytes are discarded.
        if (PatchProxy.applyVoidLong(CoronaProxyBufferedSource.class, "46", this, byteCount)) {
            return;
        }
        this.source.skip(byteCount);
    }

    @Override
    public void close() throws IOException {
        // If the proxy handles close, the delegate is not closed.
        if (PatchProxy.applyVoid(this, CoronaProxyBufferedSource.class, "47")) {
            return;
        }
        this.source.close();
    }

    @Override
    public boolean isOpen() {
        // Open state is read from the delegate, which closing this wrapper closes unless a patch
        // intercepts close.
        Object apply = PatchProxy.apply(this, CoronaProxyBufferedSource.class, "49");
        return apply != PatchProxyResult.class ? (Boolean) apply : this.source.isOpen();
    }
}
