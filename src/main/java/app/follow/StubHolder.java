/*
 * Empty class with no fields or methods.
 */
package app.follow;

public class StubHolder {
}
