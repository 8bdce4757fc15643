/*
 * Generic source that returns a list of MODEL items.
 */
package app.list;

import java.util.List;

public interface ItemProvider<MODEL> {
    List<MODEL> getItems();
}
