/*
 * A single-instance Function0 that builds a Gson on every invoke.
 */
package app.plugin.download;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

/** Makes PluginManager.gson, which writes the install reports. */
public final class QueueInit implements Function0<Gson> {
    public static final QueueInit INSTANCE = new QueueInit();

    private QueueInit() {
    }

    @Override
    public Gson invoke() {
        // Default settings: no custom type adapters or naming policy.
        return new Gson();
    }
}
