/*
 * Declares an empty final class in the poster package with no members.
 */
package poster;

public final class PosterConstants {
}
