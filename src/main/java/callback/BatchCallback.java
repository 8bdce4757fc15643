package callback;

import java.util.List;

/**
 * Decides which items join a batch and receives each batch.
 */
public interface BatchCallback<T> {
    boolean accept(T item);

    void onFlush(List<T> items);
}
