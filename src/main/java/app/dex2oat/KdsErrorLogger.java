/*
 * A stateless Kotlin callback that logs a failed feature config's exception class and message at
 * info level, then returns Unit.
 */
package app.dex2oat;

import com.velbeno.utility.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Logs an error met while the registry receives feature configs. */
public final class KdsErrorLogger implements Function1<Object, Unit> {

    public static final KdsErrorLogger INSTANCE = new KdsErrorLogger();

    @Override
    public Unit invoke(Object error) {
        // Callers must pass a non-null Throwable; anything else fails at this cast or at getClass.
        Throwable throwable = (Throwable) error;
        Log.i("PluginManager", "feature config failed, " + throwable.getClass().getName() + ':' + throwable.getMessage());
        return Unit.INSTANCE;
    }
}
