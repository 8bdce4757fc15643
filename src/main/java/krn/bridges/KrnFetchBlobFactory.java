/*
 * Builds RNFetchBlob requests and chooses between the OkHttpClient the caller passes and one this
 * factory builds from the app context. A request header attach_common_params equal to "false"
 * selects the factory's own client, and the header is stripped before the request is made. Each
 * method first calls PatchProxy and returns its result instead when that result is anything other
 * than PatchProxyResult.class.
 */
package krn.bridges;

import com.RNFetchBlob.RNFetchBlobReq;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import env.AppEnvironment;
import fetchblob.RequestFactory;
import network.RestClient;
import okhttp3.OkHttpClient;

/**
 * Creates the RNFetchBlobReq for RNFetchBlob requests.
 */

public class KrnFetchBlobFactory implements RequestFactory {

  /**
   * Built once in the constructor from RestClient and the application context, and shared by every
   * request that opts out with "false".
   */
  public OkHttpClient client;

  public static final class InstanceHolder {
    public static final KrnFetchBlobFactory INSTANCE = new KrnFetchBlobFactory();
  }

  public static RequestFactory getInstance() {
    return KrnFetchBlobFactory.InstanceHolder.INSTANCE;
  }

  public KrnFetchBlobFactory() {
    if (PatchProxy.applyVoid(this, KrnFetchBlobFactory.class, "1")) {
      return;
    }
    this.client = RestClient.builder(AppEnvironment.context()).build();
  }

  @Override
  public RNFetchBlobReq createRequest(ReactApplicationContext ctx, ReadableMap options, String taskId, String method, String url, ReadableMap headers, String body, ReadableArray rawBody, OkHttpClient client, Callback callback) {

    if (PatchProxy.isSupport(KrnFetchBlobFactory.class)) {
      Object result = PatchProxy.apply(new Object[]{ctx, options, taskId, method, url, headers, body, rawBody, client, callback}, this, KrnFetchBlobFactory.class, "2");
      if (result != PatchProxyResult.class) {
        return (RNFetchBlobReq) result;
      }
    }

    OkHttpClient mClient = client;
    // Any other header value keeps the passed client; for example "true" uses the caller's client,
    // but the key is still removed.
    if (headers.hasKey("attach_common_params")) {
      mClient = "false".equals(headers.getString("attach_common_params")) ? this.client : client;
      // Copies the headers into a mutable map because ReadableMap offers no removal, then rebuilds
      // a native map without the control key.
      Map<String, Object> modifyHeaders = headers.toHashMap();
      modifyHeaders.remove("attach_common_params");
      headers = Arguments.makeNativeMap(modifyHeaders);
    }
    return new RNFetchBlobReq(ctx, options, taskId, method, url, headers, body, rawBody, mClient, callback);
  }
}
