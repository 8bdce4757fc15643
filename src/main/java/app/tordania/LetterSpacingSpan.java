/*
 * Returns priority -3 for any LineHeightSpanType, ignoring the argument.
 */
package app.tordania;

public final class LetterSpacingSpan {
  public static int getPriority(LineHeightSpanType llSpan) {
    return -3;
  }
}
