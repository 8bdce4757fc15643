package switchcallback;

/**
 * Told when SwitchConfigSource.removeConfigs has removed the keys.
 */
public interface RemoveCallback {
}
