package config;

/**
 * The config that an app/config3/ConfigProvider hands out.
 */
public class ConfigHolder {
}
