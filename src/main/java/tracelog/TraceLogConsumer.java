package tracelog;

import android.util.Log;

import com.velbeno.retrofit.log.TraceLogKey;

import io.reactivex.functions.Consumer;

/** Logs each response a traced API call delivers, under the call's key. */
public final class TraceLogConsumer implements Consumer<Object> {

    public final TraceLogKey key;

    public TraceLogConsumer(TraceLogKey key) {
        this.key = key;
    }

    @Override
    public void accept(Object response) {
        Log.d("TraceLog", (key == null ? "" : key.name) + ": " + response);
    }
}
