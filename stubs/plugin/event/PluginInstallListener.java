package plugin.event;

/**
 * Stand-in for the plugin host's (Dva) install-state listener: told when an install of a plugin
 * changes state (type: the task's state; value: its progress in percent; message: the error, if
 * any).
 */
public interface PluginInstallListener {
    void onEvent(long id, String name, int type, int value, String message);
}
