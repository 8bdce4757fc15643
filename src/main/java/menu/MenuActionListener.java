/*
 * Receives only the name string of the item that was selected.
 */
package menu;

public interface MenuActionListener {

    void onItemSelected(String name);

}
