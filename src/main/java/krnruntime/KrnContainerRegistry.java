package krnruntime;

import android.util.SparseArray;

import container.KrnContainer;

/**
 * The KRN containers that are showing, by the task id their pages are given. No container of this
 * build registers itself, so a lookup finds none.
 */
public final class KrnContainerRegistry {
    public static final KrnContainerRegistry INSTANCE = new KrnContainerRegistry();

    private final SparseArray<KrnContainer> containers = new SparseArray<>();

    private KrnContainerRegistry() {
    }

    public synchronized KrnContainer findContainer(int taskId) {
        return containers.get(taskId);
    }
}
