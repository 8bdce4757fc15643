package app.util3;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.kuaishou.llmerchant.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Posts a debug text as a markdown message to the team's robot webhook (RobotApi), in the
 * background. The webhook key is the string resource robot_webhook_key; the host is the setting
 * "llmerchant.robotHost" (a system property), by default this machine.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MessageSender {
    public static final MessageSender INSTANCE = new MessageSender();
    public static final String HOST_SETTING = "llmerchant.robotHost";

    private MessageSender() {
    }

    public final void send(Resources resources, String text) {
        String key = resources.getString(R.string.robot_webhook_key);
        String json = new Gson().toJson(new MarkDownMessage(null, new MarkDown(text), 1, null));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RobotApi api = new Retrofit.Builder()
                .baseUrl(System.getProperty(HOST_SETTING, "http://127.0.0.1:8080/"))
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RobotApi.class);
        // The response is not read; the coroutine ends with the call. A failed call (host down) is
        // dropped, not passed to the thread's uncaught exception handler.
        BuildersKt.launch(GlobalScope.INSTANCE,
                Dispatchers.getIO().plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> Unit.INSTANCE)),
                CoroutineStart.DEFAULT,
                (scope, continuation) -> api.sendRobotMessage(key, body, (Continuation) continuation));
    }
}
