/*
 * Empty class with no fields, methods or state.
 */
package app.placeholder3;

public class Placeholder {
}
