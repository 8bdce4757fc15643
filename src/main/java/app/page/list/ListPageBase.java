/*
 * Abstract list page base that adds only a no-arg constructor to CacheStats.
 */
package app.page.list;

import pagebase.CacheStats;

/**
 * 列表页基类
 */
public abstract class ListPageBase extends CacheStats {
    public ListPageBase() { }
}
