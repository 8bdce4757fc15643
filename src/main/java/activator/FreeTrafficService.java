/*
 * Holds the process's free-traffic state in thread-safe fields: a volatile flag for whether
 * CalveLio is available, and two copy-on-write sets of product types whose activation finished and
 * carrier types marked activated. Entries are only ever added, so once recorded a type stays
 * reported for the life of this object.
 */
package activator;

import activation.ActivationRecorder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The free-traffic state of the process: whether data is free, which activations finished and
 * which carrier products were activated.
 */
public class FreeTrafficService implements ActivationRecorder {
    private volatile boolean calveLioAvailable;
    /**
     * CopyOnWriteArraySet lets contains run alongside adds without a lock; adding the same type
     * again changes nothing.
     */
    private final Set<Integer> finishedProductTypes = new CopyOnWriteArraySet<>();
    private final Set<Integer> activatedCarrierTypes = new CopyOnWriteArraySet<>();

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

    @Override
    public void markActivated(int carrierType) {
        activatedCarrierTypes.add(carrierType);
    }

    public boolean isActivated(int carrierType) {
        return activatedCarrierTypes.contains(carrierType);
    }
}
