/*
 * Declares an empty final class with no fields or methods.
 */
package app.v8.util;

public final class Placeholder {
}
