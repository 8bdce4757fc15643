/*
 * Runnable that keeps a JSON config captured at construction; when run, it looks up the
 * ServiceHolder through ServiceLocator and passes the config to its updateConfig.
 */
package httpdns.config;

import dnslog.ServiceHolder;

import com.google.gson.JsonObject;

import locator.ServiceLocator;

public final class ConfigReportTask implements Runnable {
    public final JsonObject config;

    public ConfigReportTask(JsonObject config) {
        this.config = config;
    }

    @Override
    public final void run() {
        JsonObject tempConfig = this.config;
        ((ServiceHolder) ServiceLocator.get(443836362)).updateConfig(tempConfig);
    }
}
