/*
 * Checks that RequestServiceAdapter reports an error to its callback when a response arrives with
 * status 200 but its body fails while being read. An interceptor answers every call with a canned
 * response instead of going to the network. A latch lets the test wait for the asynchronous
 * callback.
 */
package serviceadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwai.kop.pecan.model.KskError;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;
import okio.Timeout;
import org.junit.Test;
import retrofit2.Retrofit;

public class RequestServiceAdapterTest {

    @Test
    public void aBodyThatBreaksOffWhileReadIsAnsweredAsAnError() throws Exception {
        // The server's answer starts, then the connection drops while its body is read.
        ResponseBody broken = new ResponseBody() {
            @Override
            public MediaType contentType() {
                return null;
            }

            @Override
            public long contentLength() {
                // Claims 100 bytes so the body looks non-empty, although the source below yields
                // none.
                return 100;
            }

            @Override
            public BufferedSource source() {
                return Okio.buffer(new Source() {
                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        // Every read fails, as it would if the connection dropped after the
                        // headers arrived.
                        throw new IOException("unexpected end of stream");
                    }

                    @Override
                    public Timeout timeout() {
                        return Timeout.NONE;
                    }

                    @Override
                    public void close() {
                    }
                });
            }
        };
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(broken).build())
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client).build();
        AtomicReference<KskError> error = new AtomicReference<>();
        CountDownLatch answered = new CountDownLatch(1);

        // The adapter gets a supplier for the Retrofit instance. The callback stores the error it
        // receives and then releases the latch.
        new RequestServiceAdapter(() -> retrofit).request("rest/asset", "GET", Collections.emptyMap(), (data, e) -> {
            error.set(e);
            answered.countDown();
        });

        assertTrue(answered.await(5, TimeUnit.SECONDS));
        // The read failure must reach the callback as a KskError with code -1.
        assertEquals(-1, error.get().code);
    }
}
