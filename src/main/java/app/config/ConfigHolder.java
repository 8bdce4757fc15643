/*
 * Holds one process-wide mutable flag, enabled, which starts out false.
 */
package app.config;

public class ConfigHolder {

    public static boolean enabled = false;
}
