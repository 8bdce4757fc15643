/*
 * Callbacks for enabling items, querying one item's enabled state by position, and resets.
 */
package paging.loader;

public interface ItemStateListener {
    public void setItemEnabled(boolean enabled);

    public boolean isItemEnabled(int position);

    public void onReset();
}
