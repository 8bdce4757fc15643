/*
 * Declares only an empty nested marker interface with no members.
 */
package proto2;

public interface FmpTracker {
    interface TertiaryPlaceholder {}
}
