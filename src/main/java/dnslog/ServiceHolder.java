package dnslog;

import com.google.gson.JsonObject;

/**
 * The HTTP-DNS logger (locator id 443836362): receives each new resolve config.
 */
public interface ServiceHolder {
    void updateConfig(JsonObject config);
}
