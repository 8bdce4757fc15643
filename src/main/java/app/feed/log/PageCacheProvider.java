/*
 * Supplies page node caches, either the whole list or a single one.
 */
package app.feed.log;

import java.util.List;

public interface PageCacheProvider {

  List<PageNodeCache> getPageCaches();

  PageNodeCache getPageCache();
}
