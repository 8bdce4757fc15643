/*
 * Reports, through one boolean query, whether something is enabled.
 */
package paging.loader;

public interface Toggleable {
    public boolean isEnabled();
}
