package switchlistener;

/**
 * Told when a watched remote switch gets a new value.
 */
public interface SwitchListenerBase {
    void onValueChanged(String key, SwitchValue value);

    void onKeyChanged(String key);
}
