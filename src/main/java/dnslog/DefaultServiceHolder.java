package dnslog;

import android.content.Context;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.log.LogClient;

import java.util.Random;

/**
 * Logs each new HTTP-DNS resolve config as a custom event for a sampled share of updates: an
 * update is logged with probability logRatio.
 */
public class DefaultServiceHolder implements ServiceHolder {
    public static final String EVENT_KEY = "httpdns_config";

    private final Context context;
    private final LogClient logClient;
    private final float logRatio;
    private final Random random = new Random();

    public DefaultServiceHolder(Context context, LogClient logClient, float logRatio) {
        this.context = context;
        this.logClient = logClient;
        this.logRatio = logRatio;
    }

    @Override
    public void updateConfig(JsonObject config) {
        if (config != null && logClient != null && random.nextFloat() < logRatio) {
            logClient.logCustomEvent(EVENT_KEY, config.toString());
        }
    }
}
