package activation;

import android.content.SharedPreferences;

import com.velbeno.gifshow.calvelio.CalveLioManager;

import java.util.Collections;

import app.gson.GsonRegistry;
import core.FreeTrafficApi;
import locator.ServiceLocator;

/**
 * One carrier's free-traffic activation: its manager and prefs, the free-traffic API that builds
 * the request params, and whether a run is forced past the network check.
 */
public abstract class CarrierActivator {
    protected final CalveLioManager manager;
    protected final SharedPreferences preferences;
    public final FreeTrafficApi paramProvider = ServiceLocator.get(880868445);
    public boolean forced;

    protected CarrierActivator(CalveLioManager manager, SharedPreferences preferences) {
        this.manager = manager;
        this.preferences = preferences;
    }

    public abstract int getCarrierType();

    public abstract boolean requiresNetwork();

    public abstract boolean supportsRetry();

    public abstract void activate(String imsi);

    public boolean isForced() {
        return forced;
    }

    /** The params request of one run: the activate argument as JSON. */
    public String createParamRequest(String imsi) {
        return GsonRegistry.kwaiGson.toJson(Collections.singletonMap("imsi", imsi));
    }
}
