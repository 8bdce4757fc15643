/*
 * Turns an item into the String key used to identify it.
 */
package list.component;

public interface KeyGenerator<ITEM> {
    String generateKey(ITEM item);
}
