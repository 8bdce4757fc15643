package app.nsr.event;

/** An event of the NSR engine's life (e.g. onEngineDestroy). */
public class LifecycleEvent extends Event2 {
    public LifecycleEvent(String name, Object data) {
        super(name, data);
    }
}
