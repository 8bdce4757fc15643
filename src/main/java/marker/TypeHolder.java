/*
 * Nested marker interface with no members; it carries only a type.
 */
package marker;

public interface TypeHolder {
    public interface Marker2 {
    }
}
