/*
 * Callback contract that takes a non-null menu item and returns a boolean.
 */
package app.menu;

import android.view.MenuItem;

public interface MenuItemFilter {
    boolean onMenuItemConsumed(@androidx.annotation.NonNull MenuItem item);
}
