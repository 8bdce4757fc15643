/*
 * Callback contract notified with a non-null menu item, returning nothing.
 */
package app.menu;

import android.view.MenuItem;

public  interface MenuItemListener {
    void onMenuItemSelected(@androidx.annotation.NonNull MenuItem item);
}
