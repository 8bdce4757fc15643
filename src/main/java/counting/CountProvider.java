/*
 * Supplies an integer count from the implementing object.
 */
package counting;

public interface CountProvider {

    int getCount();
}
