package pagebase;

/** Base of the list pages' presenters (app.page.list.ListPageBase). */
public abstract class CacheStats {
}
