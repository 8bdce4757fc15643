/*
 * Deprecated alias of RangeListener that adds no members of its own.
 */
package snackbar;

@Deprecated
public interface LegacyCallback extends RangeListener {

}
