/*
 * Read-only accessors for a named configuration's debug, online, token and URL values.
 */
package app.tracking;

public interface FeatureConfig {

    String getName();

    boolean isDebug();

    boolean isOnline();

    String getToken();

    String getUrl();
}
