package fetchblob;

import com.RNFetchBlob.RNFetchBlobReq;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import okhttp3.OkHttpClient;

/**
 * Makes the request of each RNFetchBlob fetch that a KRN page starts.
 */
public interface RequestFactory {
    RNFetchBlobReq createRequest(ReactApplicationContext ctx, ReadableMap options, String taskId, String method,
            String url, ReadableMap headers, String body, ReadableArray rawBody, OkHttpClient client,
            Callback callback);
}
