package activator;

import android.content.SharedPreferences;

import com.velbeno.gifshow.calvelio.CalveLioHost;

import core.FreeTrafficApi;
import locator.ServiceLocator;

/** One carrier product's free-traffic activation, with its host, prefs and the free-traffic API. */
public abstract class BaseActivator {
    protected final CalveLioHost host;
    protected final SharedPreferences preferences;
    protected final FreeTrafficApi api = ServiceLocator.get(880868445);

    protected BaseActivator(CalveLioHost host, SharedPreferences preferences) {
        this.host = host;
        this.preferences = preferences;
    }

    public abstract void activate(String imsi);

    public abstract int getProductType();

    public abstract boolean isEnabled();

    public abstract boolean isRetryable();

    /** Whether activation may run off a mobile network; it may not. */
    protected boolean skipMobileNetworkCheck() {
        return false;
    }
}
