package app.plugin;

/**
 * The item an install observable emits once the plugin is installed.
 */
public final class InstallResult {
}
