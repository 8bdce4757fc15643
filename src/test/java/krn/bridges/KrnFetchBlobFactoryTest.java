/*
 * Checks how KrnFetchBlobFactory picks the OkHttp client and the headers for an RNFetchBlob
 * request from the "attach_common_params" header. With "false" the factory's own client is used
 * and the header is removed. "true" keeps the caller's client but still drops the header. With no
 * header at all, the same headers map object is passed through.
 */
package krn.bridges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.RNFetchBlob.RNFetchBlobReq;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KrnFetchBlobFactoryTest {

    /**
     * Every map carries "a"="1", so the tests can check that other headers survive. A null
     * argument leaves the flag out.
     */
    private static ReadableMap headers(String attachCommonParams) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("a", "1");
        if (attachCommonParams != null) {
            headers.put("attach_common_params", attachCommonParams);
        }
        return Arguments.makeNativeMap(headers);
    }

    private static RNFetchBlobReq request(ReadableMap headers, OkHttpClient callerClient) {
        // Only the headers and the caller's client vary between calls, and the callback does
        // nothing.
        return KrnFetchBlobFactory.getInstance().createRequest(null, null, "t1", "GET", "https://example.invalid/x",
                headers, null, null, callerClient, args -> { });
    }

    @Test
    public void attachCommonParamsFalseUsesTheFactoryClientAndIsStripped() {
        OkHttpClient callerClient = new OkHttpClient();

        RNFetchBlobReq req = request(headers("false"), callerClient);

        // With "false" the factory's own client field replaces the caller's client.
        assertSame(((KrnFetchBlobFactory) KrnFetchBlobFactory.getInstance()).client, req.client);
        assertFalse(req.headers.hasKey("attach_common_params"));
        assertEquals("1", req.headers.getString("a"));
    }

    @Test
    public void otherValuesOrNoHeaderKeepTheCallerClient() {
        OkHttpClient callerClient = new OkHttpClient();
        ReadableMap plain = headers(null);

        RNFetchBlobReq withTrue = request(headers("true"), callerClient);
        RNFetchBlobReq without = request(plain, callerClient);

        assertSame(callerClient, withTrue.client);
        assertFalse(withTrue.headers.hasKey("attach_common_params"));
        assertSame(callerClient, without.client);
        // assertSame shows the request holds the very map passed in when there is no flag to
        // strip.
        assertSame(plain, without.headers);
    }
}
