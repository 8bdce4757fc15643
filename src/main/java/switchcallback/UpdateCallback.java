package switchcallback;

/**
 * Told when SwitchConfigSource.updateConfig has applied the config.
 */
public interface UpdateCallback {
}
