/*
 * Executes an ActiveRequestInfo as a blocking OkHttp call and returns the response body as a
 * string. Params become form fields, and the form body is sent only for POST; any other method is
 * issued as GET. A missing URL or method gives an empty result and sends no request.
 */
package app.telecom.activate;

import android.text.TextUtils;
import android.util.Log;

import core.AppLogger;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import request.ActiveRequestInfo;

public final class JiangsuCmccHttpExecutor implements Function {

    /**
     * The executor holds no state, so one shared instance serves every subscription.
     */
    public static final JiangsuCmccHttpExecutor INSTANCE = new JiangsuCmccHttpExecutor();

    public final Object apply ( Object input) throws IOException {
        ActiveRequestInfo request = (ActiveRequestInfo) input;
        String result = "";
        // TextUtils.isEmpty treats null and empty alike; e.g. a request with a URL but a null
        // method returns at once without touching the network.
        if (!TextUtils.isEmpty(request.mUrl) && !TextUtils.isEmpty(request.mMethod)) {
            FormBody.Builder builder = new FormBody.Builder();
            Map<String, String> map = request.mParams;
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
            Request.Builder url = new Request.Builder().url(request.mUrl);
            // This is an exact, case-sensitive match, so "post" or "PUT" both fall through to GET,
            // and their built form fields go unused.
            if ("POST".equals(request.mMethod)) {
                url.post(builder.build());
            } else {
                url.get();
            }
            Request build = url.build();
            try {
                // Runs synchronously on the calling thread, with a new client built for each call.
                return new OkHttpClient().newCall(build).execute().body().string();
            } catch (Exception e) {
                AppLogger.get().info("JiangsuCmcc", "provinceActive Exception:" + Log.getStackTraceString(e));
                e.printStackTrace();
                // The stack trace is logged and the exception rethrown, so the Rx map passes the
                // failure on to JiangsuCmccErrorConsumer.
                throw e;
            }
        }
        return result;
    }
}
