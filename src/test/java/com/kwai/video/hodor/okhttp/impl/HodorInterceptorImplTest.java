/*
 * Tests the path from an OkHttp call into HttpDownloadTask and back. The first test cancels the
 * call inside an interceptor and expects HodorInterceptorImpl.intercept to throw before any task
 * is submitted. The other two drive the task's download callback by hand, in the order headers and
 * info, data chunks, then completion, and check the body, headers, exception and what the finish
 * listener records.
 */
package com.kwai.video.hodor.okhttp.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kwai.video.hodor.HttpDownloadTask;
import com.kwai.video.hodor.ResponseNetworkInfo;
import com.kwai.video.hodor.okhttp.HodorException;
import com.kwai.video.hodor.okhttp.HodorFinishListener;

import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HodorInterceptorImplTest {
    /**
     * The loopback URL is never fetched: one test cancels the call first, and the others feed
     * responses straight into the callback.
     */
    private static final Request REQUEST = new Request.Builder().url("http://127.0.0.1/a.webp").build();

    @Test
    public void callCancelledBeforeSubmitFailsWithoutReachingTheEngine() throws Exception {
        // The interceptor cancels its own call before handing over the chain, so intercept sees
        // the call already cancelled.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            chain.call().cancel();
            return HodorInterceptorImpl.intercept(chain);
        }).build();
        try {
            client.newCall(REQUEST).execute();
            fail();
        } catch (HodorException e) {
            // The exact message identifies the cancelled-before-submit branch.
            assertEquals("HodorInterceptor:Request Cancel Before Submit Task", e.getMessage());
        }
    }

    @Test
    public void engineCallbacksBuildTheBodyAndReleaseTheWaiters() throws Exception {
        Call call = new OkHttpClient().newCall(REQUEST);
        HttpDownloadTask task = new HttpDownloadTask(REQUEST.url().toString(), call);
        HodorFinishListener listener = new HodorFinishListener("Hodor_1", null, null);
        task.setHodorFinishListener(listener);

        ResponseNetworkInfo info = new ResponseNetworkInfo();
        info.response_code = 200;
        info.content_type = "image/webp";
        // The raw header block is parsed into mResponseHeaders, where Content-Type comes out as
        // image/webp.
        task.mHttpDownloadCallback.onConnectionInfoParsed("HTTP/1.1 200 OK\r\nContent-Type: image/webp\r\n", info);
        // Data arrives in two chunks, abc and de, which the body must join in order as abcde.
        task.mHttpDownloadCallback.onReceiveData("abc".getBytes(StandardCharsets.UTF_8));
        task.mHttpDownloadCallback.onReceiveData("de".getBytes(StandardCharsets.UTF_8));
        // Completion with error code 0 is the success case and is what lets both waitForFinish
        // calls below return.
        task.mHttpDownloadCallback.onDownloadComplete(0, 0, info);

        task.waitForFinish();
        listener.waitForFinish();
        assertNull(task.getException());
        assertEquals("image/webp", task.mResponseHeaders.get("Content-Type"));
        assertEquals("abcde", task.getResponseBody().string());
        // The listener keeps the info passed at completion as its first response info.
        assertEquals(info, listener.mResponseInfos[0]);
    }

    @Test
    public void anEngineErrorBecomesTheTaskException() {
        HttpDownloadTask task = new HttpDownloadTask("http://127.0.0.1/b", new OkHttpClient().newCall(REQUEST));
        task.setHodorFinishListener(new HodorFinishListener("Hodor_2", null, null));
        ResponseNetworkInfo info = new ResponseNetworkInfo();
        info.error_code = -28;
        // A non-zero code, -28 here, finishes the task with an exception whose message carries
        // that code.
        task.mHttpDownloadCallback.onDownloadComplete(-28, 0, info);
        assertTrue(task.finished);
        assertEquals("Unexpected Hodor Error, Error_code: -28", task.getException().getMessage());
    }
}
