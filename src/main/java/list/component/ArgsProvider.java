/*
 * Supplies the argument array for the item at a given list position.
 */
package list.component;

public interface ArgsProvider {
    Object[] getArgs(int position);
}
