/*
 * One page of results: the items plus a flag telling whether another page follows.
 */
package app.paging;

import java.util.List;

public interface PagedResult<MODEL> {
    List<MODEL> getItems();
    boolean hasMore();
}
