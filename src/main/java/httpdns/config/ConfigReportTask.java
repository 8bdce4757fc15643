package httpdns.config;

import dnslog.ServiceHolder;

import fi.i_2;

import locator.ServiceLocator;

/**
 * Hands the captured config to the ServiceHolder registered under locator id 443836362.
 */
public final class ConfigReportTask implements Runnable {
    public final i_2 config;

    public ConfigReportTask(i_2 config) {
        this.config = config;
    }

    @Override
    public final void run() {
        i_2 tempConfig = this.config;
        ((ServiceHolder) ServiceLocator.get(443836362)).updateConfig(tempConfig);
    }
}
