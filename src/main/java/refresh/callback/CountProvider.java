/*
 * Supplies an integer count on demand through a single getter.
 */
package refresh.callback;

public interface CountProvider {
    int getCount();
}
