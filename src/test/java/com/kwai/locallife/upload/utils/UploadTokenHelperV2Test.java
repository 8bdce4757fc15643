/*
 * Tests applying for an upload token over HTTP and turning the reply into an upload with
 * TokenUploadMapper. serve starts a local server whose /token context records the request body and
 * answers with a fixed reply, then returns params pointing at it. applyToken posts the params' map
 * plus the file's name and length, then parses the reply. Endpoints come from endPoint or, failing
 * that, from the appEndPoint strings. A non-success status or an empty body raises KwaiException.
 * stop shuts the current server, and a test can call it between replies before serve creates the
 * next one.
 */
package com.kwai.locallife.upload.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.library.rickon.RxRickonException;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.retrofit.model.KwaiException;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadTokenHelperV2Test {
    private HttpServer server;
    /**
     * Holds the last request body as a string, so the form that applyToken sent can be compared in
     * full.
     */
    private final AtomicReference<String> lastForm = new AtomicReference<>();

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private UploadTokenHelperV2.UploadParams serve(String reply) throws Exception {
        // Port 0 makes the system pick a free port, which is read back through getAddress to build
        // the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/token", exchange -> {
            lastForm.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = reply.getBytes(StandardCharsets.UTF_8);
            // The declared length is the reply's UTF-8 byte count, not its character count.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The file does not exist, yet its name and a length of 0 still go into the form.
        UploadTokenHelperV2.UploadParams params = new UploadTokenHelperV2.UploadParams(new File("/nowhere/clip.mp4"));
        params.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/token");
        params.setParams(Collections.singletonMap("biz", "shop"));
        return params;
    }

    @Test
    public void tokenWithEndpointsStartsTheUploadOnThoseServers() throws Exception {
        UploadTokenHelperV2.ApplyTokenResponse response = UploadTokenHelperV2.INSTANCE.applyToken(serve(
                "{\"status\":1,\"data\":{\"token\":\"tk\",\"endPoint\":[{\"host\":\"up.test\",\"port\":6666,\"protocol\":\"tcp\"}]}}"));
        // The params' own entries come first, followed by fileName and fileLength.
        assertEquals("biz=shop&fileName=clip.mp4&fileLength=0", lastForm.get());

        AtomicReference<String> tokenRef = new AtomicReference<>("old");
        // tokenRef starts as "old", so the empty value asserted at the end shows that the mapper
        // wrote to it.
        TokenUploadMapper<Object, Object> mapper = new TokenUploadMapper<>(tokenRef,
                new AtomicReference<>("/nowhere/clip.mp4"), null, null);
        TestObserver<Object> observer = ((Observable<Object>) mapper.apply(response)).test();
        // Up to 500 rounds each drain the main looper and sleep 10 ms, stopping once the
        // observable has emitted a value or an error.
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // No upload server is reachable here: the uploader ends the upload of token tk as failed.
        observer.assertError(RxRickonException.class);
        assertEquals("", tokenRef.get());
    }

    @Test
    public void appEndpointsAreReadWhenTheListIsEmptyAndATokenlessReplyFails() throws Exception {
        UploadTokenHelperV2.ApplyTokenResponse response = UploadTokenHelperV2.INSTANCE.applyToken(serve(
                "{\"data\":{\"token\":\"tk\",\"appEndPoint\":[\"{\\\"ip\\\":\\\"10.0.0.9\\\",\\\"port\\\":80}\",\"bad\"]}}"));
        assertEquals(1, response.getData().getMEndPoints().size());
        assertEquals("10.0.0.9", response.getData().getMEndPoints().get(0).getMHost());
        // Stops this server before serve creates the next one on a new port.
        stop();

        try {
            // A status of 500 with a message makes applyToken throw, carrying both the code and
            // the message.
            UploadTokenHelperV2.INSTANCE.applyToken(serve("{\"status\":500,\"message\":\"denied\",\"data\":{}}"));
            fail();
        } catch (KwaiException e) {
            assertEquals(500, e.getErrorCode());
            assertEquals("denied", e.getErrorMessage());
        }
        stop();
        // A token reply with no server at all is refused before any upload is made.
        try {
            // This reply has a token but neither endPoint nor appEndPoint, so the mapper throws as
            // soon as apply is called.
            new TokenUploadMapper<>(new AtomicReference<>(""), new AtomicReference<>("/f"), null, null)
                    .apply(UploadTokenHelperV2.INSTANCE.applyToken(serve("{\"data\":{\"token\":\"tk\"}}")));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("wrong arg no server", e.getMessage());
        }
    }

    @Test
    public void anEmptyReplyFailsWithKwaiException() throws Exception {
        try {
            UploadTokenHelperV2.INSTANCE.applyToken(serve(""));
            fail();
        } catch (KwaiException e) {
            // An empty body is reported with error code -1.
            assertEquals(-1, e.getErrorCode());
        }
    }

    @Test
    public void anEmptyUrlIsRefused() {
        try {
            // A default UploadParams has an empty URL, and the request callback is never reached.
            UploadTokenHelperV2.INSTANCE.executeRequest(new UploadTokenHelperV2.UploadParams(),
                    paramsMap -> { });
            fail();
        } catch (IllegalArgumentException expected) {
            // HttpUrl cannot parse "".
        }
    }
}
