/*
 * Declares a typed navigation item that attaches itself into a parent ViewGroup.
 */
package app.navbar;

import android.view.ViewGroup;

public interface NavItem {
    void attachTo(ViewGroup parentContainer);
    String getType();
    void setType(String type);
}
