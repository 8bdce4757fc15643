/*
 * Checks that GzipInterceptor compresses request bodies and leaves body-less requests alone, using
 * real OkHttp calls that never reach a network. send clears the shared list, builds a client with
 * GzipInterceptor ahead of a recording interceptor, and executes the call. Each test then reads
 * the first recorded request, which is the request after GzipInterceptor has rewritten it.
 */
package com.kwai.kop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kwai.kop.utils.GzipInterceptor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

public class GzipInterceptorTest {

    /** Answers locally and keeps each request as it would go on the wire. */
    private static List<Request> sent = new ArrayList<>();

    private static Response send(Request request) throws IOException {
        sent.clear();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new GzipInterceptor())
                .addInterceptor((Interceptor) chain -> {
                    sent.add(chain.request());
                    // An empty body with a null media type is enough for execute to return; the
                    // response content is never checked.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        return client.newCall(request).execute();
    }

    @Test
    public void postBodyIsGzippedWithKnownLength() throws IOException {
        send(new Request.Builder().url("http://localhost/x")
                .post(RequestBody.create(MediaType.get("text/plain"), "hello")).build());
        Request request = sent.get(0);
        assertEquals("gzip", request.header("Content-Encoding"));
        assertEquals("POST", request.method());
        Buffer body = new Buffer();
        // Writing the body into a buffer yields the bytes actually sent. The declared
        // contentLength must equal that count, so a body that reports -1 for an unknown length
        // fails here.
        request.body().writeTo(body);
        assertEquals(body.size(), request.body().contentLength());
        // Sixteen bytes hold the five bytes of "hello" after decompression; n is the count
        // returned by a single read.
        byte[] plain = new byte[16];
        int n = new GZIPInputStream(new ByteArrayInputStream(body.readByteArray())).read(plain);
        assertEquals("hello", new String(plain, 0, n, "UTF-8"));
    }

    @Test
    public void getPassesWithoutGzipHeader() throws IOException {
        // A GET carries no body, so the request must pass through with no Content-Encoding header.
        send(new Request.Builder().url("http://localhost/x").build());
        assertNull(sent.get(0).header("Content-Encoding"));
    }
}
