package j23;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A first-in first-out queue whose entries can also be taken out by id.
 */
public class LinkedQueue<T extends LinkedQueue.Item> {
    public final List<T> items = new ArrayList<>();

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void add(T item) {
        items.add(item);
    }

    public void removeById(String id) {
        Iterator<T> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId().equals(id)) {
                iterator.remove();
                return;
            }
        }
    }

    /** An entry of the queue. */
    public interface Item {
        String getId();
    }
}
