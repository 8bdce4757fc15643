package adapter;

/**
 * A source of device data for the Wolverine performance level: start and stop its listening;
 * notifyDataChanged marks that a new value was read.
 */
public abstract class DataAdapter {

    public abstract void start();

    public abstract void stop();

    public void notifyDataChanged() {
        // Nothing in the checkout listens: the level evaluator that reads the adapters is absent.
    }
}
