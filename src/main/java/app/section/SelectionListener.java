/*
 * Callback that receives a checked flag and a position when a selection changes.
 */
package app.section;

public interface SelectionListener {

    void onSelectionChanged(boolean checked, int position);

}
