package adapter;

/**
 * A source of device data for the Wolverine performance level: start and stop its listening;
 * notifyDataChanged marks that a new value was read.
 */
public abstract class DataAdapter {

    // A source read once, such as the device-level policy, has nothing to start or stop.
    public void start() {
    }

    public void stop() {
    }

    public void notifyDataChanged() {
        // Nothing in the checkout listens: the level evaluator that reads the adapters is absent.
    }
}
