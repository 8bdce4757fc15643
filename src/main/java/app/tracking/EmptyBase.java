/*
 * Empty class with no members, adding no behavior to subclasses.
 */
package app.tracking;

public class EmptyBase {
}
