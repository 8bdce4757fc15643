/*
 * Function0 supplier of a Gson instance, so it can be passed wherever a Kotlin function is
 * expected. invoke returns the patch hook's value when the hook gives one, and otherwise a new
 * default Gson.
 */
package app.plugin.download;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class GsonProvider implements Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public final Gson invoke() {
        ResourceManager.Companion companion = ResourceManager.Companion;
        Object result = PatchProxy.applyWithListener(null, ResourceManager.class, "23");
        Gson gson;
        // PatchProxyResult.class is the sentinel for "not handled". Any other object is cast and
        // used as the Gson.
        if (result != PatchProxyResult.class) {
            gson = (Gson) result;
        } else {
            gson = new Gson();
            PatchProxy.onMethodExit(ResourceManager.class, "23");
        }
        return gson;
    }
}
