/*
 * Checks ellipsize. Text longer than n keeps its first n - 1 characters plus "...", so "abcdef"
 * with 3 gives "ab...". Text of length n is unchanged.
 */
package app.util3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextEllipsizerTest {
    @Test
    public void cutsLongTextAndCountsSurrogatePairAsOne() {
        assertEquals("ab...", TextEllipsizer.ellipsize("abcdef", 3));
        assertEquals("abc", TextEllipsizer.ellipsize("abc", 3));
        assertEquals("a...", TextEllipsizer.ellipsize("a\uD83D\uDE00bcd", 2));
    }
}
