package app.welvilio;

@Deprecated
public interface ActionCallback {
    /**
     * A single no-argument action. WelviLioParams holds one in a transient field.
     */
    void onAction();
}
