/*
 * Describes the app, device, user and switches that go with each log event. An implementation
 * supplies the abstract getters. The five checks with default bodies forward to Logger3Defaults
 * and pass this implementation along. Overriding one of those checks replaces its default answer
 * for that implementation only.
 */
package logcore;

import com.kuaishou.client.log.packages.nano.ClientLog;

import java.util.List;
import java.util.Map;

import logmodel.ExtraInfo;

/**
 * What the log knows of its environment: the app, device, user and the log's switches, sent with
 * each event. The checks with a default body answer through Logger3Defaults.
 */
public interface Logger3 {

    Map<String, String> getCustomParams();

    List<String> getExtraTags();

    ExtraInfo getExtraInfo();

    Long getTimeOffset();

    Long getUserId();

    String getRobustInfo();

    int getVersionCode();

    default boolean isDebugMode() {
        return Logger3Defaults.isDebugMode(this);
    }

    String getBuildId();

    String getVersionName();

    default boolean isTestEnv() {
        return Logger3Defaults.isTestEnv(this);
    }

    int getNetworkType();

    String getOsVersion();

    String getModel();

    String getManufacturer();

    boolean isNewUser();

    /**
     * By default every report event is sent; an override can filter by event.
     */
    default boolean shouldReport(ClientLog.ReportEvent reportEvent) {
        return Logger3Defaults.shouldReport(this, reportEvent);
    }

    String getLocale();

    int getScreenWidth();

    String getCountry();

    String getReportTag(ClientLog.ReportEvent reportEvent);

    boolean isLoggedIn();

    /**
     * Defaults to false, so realtime upload stays off unless an implementation overrides this.
     */
    default boolean isRealtimeEnabled() {
        return Logger3Defaults.isRealtimeEnabled(this);
    }

    int getScreenHeight();

    String getLanguage();

    boolean isForeground();

    /**
     * Defaults to true, so the log is on unless overridden.
     */
    default boolean isEnabled() {
        return Logger3Defaults.isEnabled(this);
    }

    int getDensityDpi();

    String getAppId();

    String getSubChannel();

    String getCpuAbi();

    String getTimeZone();

    int getProductId();

    String getAppName();

    String getChannel();

    String getDeviceId();

    String getGlobalId();

    String getPackageName();

    int getPlatform();

    String getStyleType();
}
