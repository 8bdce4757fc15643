/*
 * A stateless Kotlin callback that logs each received feature config at info level, through its
 * toString, then returns Unit.
 */
package app.dex2oat;

import com.velbeno.utility.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Logs each feature config that the registry receives. */
public final class KdsLogger implements Function1<Object, Unit> {

    public static final KdsLogger INSTANCE = new KdsLogger();

    @Override
    public Unit invoke(Object item) {
        Log.i("PluginManager", "feature config: " + item);
        return Unit.INSTANCE;
    }
}
