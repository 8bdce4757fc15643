/*
 * Controls a paged loader: loading state, more-or-empty checks, loading and resetting.
 */
package paging.loader;

public interface PageLoader {
    public void setLoading(boolean loading);

    public boolean isLoading();

    public boolean hasMore();

    public boolean isEmpty();

    public void load();

    public void reset();
}
