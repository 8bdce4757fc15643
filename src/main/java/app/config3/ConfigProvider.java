/*
 * Interface for any object that can supply a ConfigHolder on request.
 */
package app.config3;

import config.ConfigHolder;

public interface ConfigProvider {
    ConfigHolder getConfig();
}
