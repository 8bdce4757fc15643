package pluginconfig;

/** The settings the plugin config is checked with (a type only; its checks run in ConfigValidator). */
public class PluginSettings {
}
