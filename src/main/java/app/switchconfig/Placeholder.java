/*
 * Empty final class with no members; it holds no state and defines no behavior.
 */
package app.switchconfig;

public final class Placeholder {
}
