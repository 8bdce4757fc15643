package list.component;

import list.diff.DiffCallback;

/**
 * How a component list's items are diffed, and what runs once a new list is applied.
 */
public class ComponentConfig {
    private final DiffCallback diffCallback;
    private final Runnable listUpdatedRunnable;

    public ComponentConfig(DiffCallback diffCallback, Runnable listUpdatedRunnable) {
        this.diffCallback = diffCallback;
        this.listUpdatedRunnable = listUpdatedRunnable;
    }

    public DiffCallback getDiffCallback() {
        return diffCallback;
    }

    public Runnable getListUpdatedRunnable() {
        return listUpdatedRunnable;
    }
}
