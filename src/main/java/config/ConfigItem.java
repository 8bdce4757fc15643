package config;

/**
 * One entry of a switch-config map (ModelMapTypeToken reads Map&lt;String, List&lt;ConfigItem&gt;&gt;);
 * nothing reads a field of it, so it holds none.
 */
public class ConfigItem {
}
