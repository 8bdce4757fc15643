/*
 * Error consumer that logs unexpected network client failures as a social_network_error event.
 * accept drops business, antispam and Retrofit exceptions and connectivity messages. It then
 * serializes a NetErrorEvent that holds the request path of the Call given to the constructor and
 * the error's stack trace.
 */
package netmonitor;

import com.kwai.framework.network.exception.AntispamException;
import com.velbeno.utility.Log;
import com.kwai.robust.PatchProxy;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.retrofit.model.RetrofitException;

import app.gson.GsonRegistry;

import kotlin.text.StringsKt;

import io.reactivex.functions.Consumer;

import logging.EventLogger;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nNetClientExceptionReporterConsumer.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NetClientExceptionReporterConsumer.kt\ncom/velbeno/gifshow/social_arch/net/NetClientExceptionReporterConsumer\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,67:1\n1#2:68\n*E\n")
public final class NetClientExceptionReporter implements Consumer {
    @Nullable
    public Call<Object> retrofitCall;


    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(error, this, NetClientExceptionReporter.class, "2")) {
            // Errors of these three types are not logged here.
            if ((error instanceof KwaiException) || (error instanceof AntispamException) || (error instanceof RetrofitException)) {
                return;
            }
            // Connectivity errors are not reported
            String message;
            // Both message checks are case-sensitive substring matches, since the third argument
            // false turns off ignoreCase.
            if (error != null && (message = error.getMessage()) != null
                    && StringsKt.contains(message, "Network disconnected", false)) {
                return;
            }
            if (error != null && (message = error.getMessage()) != null
                    && StringsKt.contains(message, "NetworkException", false)) {
                return;
            }
            Call<Object> call = retrofitCall;
            Request request;
            HttpUrl url;
            String path;
            // Any missing link from call to encoded path falls back to an empty path, so the event
            // is still logged.
            if (call == null || (request = call.request()) == null || (url = request.url()) == null
                    || (path = url.encodedPath()) == null) {
                path = "";
            }
            String stackTrace;
            // A null error is logged with the text null as its stack trace.
            if (error == null || (stackTrace = Log.getStackTraceString(error)) == null) {
                stackTrace = "null";
            }
            // Mask 12 sets bits 4 and 8, so the event takes type net and an empty message.
            NetErrorEvent netErrorEvent = new NetErrorEvent(path, stackTrace, null, null, 12, null);
            EventLogger.logEvent("social_network_error", GsonRegistry.kwaiGson.toJson(netErrorEvent),
                    null, null, 12, null);
        }
    }


    /**
     * If PatchProxy handles construction, retrofitCall stays null and every event is logged with
     * an empty path.
     */
    public NetClientExceptionReporter(@Nullable Call<Object> call) {
        if (!PatchProxy.applyVoidOneRefs(call, this, NetClientExceptionReporter.class, "1")) {
            this.retrofitCall = call;
        }
    }
}
