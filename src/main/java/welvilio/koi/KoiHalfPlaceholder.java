/*
 * Declares an empty class with no fields or methods.
 */
package welvilio.koi;

public class KoiHalfPlaceholder {
}
