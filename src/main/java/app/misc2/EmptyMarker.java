/*
 * Declares a class with no members, so it carries no state or behavior.
 */
package app.misc2;

public class EmptyMarker {
}
