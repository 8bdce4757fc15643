package activator;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The free-traffic state of the process: whether data is free, and which activations finished. */
public class FreeTrafficService {
    private volatile boolean calveLioAvailable;
    private final Set<Integer> finishedProductTypes = new CopyOnWriteArraySet<>();

    public void setCalveLioAvailable(boolean available) {
        calveLioAvailable = available;
    }

    public boolean isCalveLioAvailable() {
        return calveLioAvailable;
    }

    public void onActivateFinished(int productType) {
        finishedProductTypes.add(productType);
    }

    public boolean isActivateFinished(int productType) {
        return finishedProductTypes.contains(productType);
    }
}
