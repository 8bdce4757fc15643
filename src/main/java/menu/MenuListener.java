/*
 * Receives a name, the new MiniMenuItem list and an update Runnable, and decides whether an item
 * may be removed.
 */
package menu;

import java.util.List;

public interface MenuListener {

    void onItemsChanged(String name, List<MiniMenuItem> newMenus, Runnable updateBlock);

    boolean canRemove(MiniMenuItem item);

}
