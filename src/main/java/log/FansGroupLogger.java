package log;

import com.velbeno.utility.Log;

import kotlin.jvm.functions.Function0;

/** The fans-group log: the line is built only when it is written. */
public final class FansGroupLogger {
    private FansGroupLogger() {
    }

    public static void log(String tag, Function0<?> message) {
        Log.i(tag, String.valueOf(message.invoke()));
    }
}
