/*
 * Shared ConfigHolder, created when InstanceHolder is first loaded.
 */
package kds.config;

public class ConfigHolder
{
    public static final class InstanceHolder
    {
        public static final ConfigHolder instance = new ConfigHolder();
    }
}
