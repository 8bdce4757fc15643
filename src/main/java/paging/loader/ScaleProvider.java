/*
 * Supplies a float scale factor for the item at a given position.
 */
package paging.loader;

public interface ScaleProvider {
    public float getScale(int position);
}
