/*
 * A plain holder for a retry setting: name and description, flags, sizing and timing integers,
 * proto options and key-to-values entries, all public and mutable.
 */
package retry.model;

import proto2.RetryProtos;

public class RetryConfig {
    public String description;
    public String extra;
    public int flags;
    public String name;
    public RetryProtos.Option[] options;
    public ConfigEntry[] entries;
    public int size;
    public int offset;
    public int level;
    public int interval;

    /**
     * Pairs one key with an array of values.
     */
    public static class ConfigEntry {
        public String key;
        public String[] values;
    }
}
