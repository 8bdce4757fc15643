/*
 * Cuts text to a number of characters, counting a surrogate pair as one, and marks the cut with an
 * ellipsis.
 */
package app.util3;

public class TextEllipsizer {

    /**
     * 截取指定长度文本，如果超出添加省略号
     */
    public static String ellipsize(String text, int length) {
        int pos = 0;
        int count = 0;
        int lastStart = 0;

        while (pos < text.length() && count < length) {
            int next;
            // a surrogate pair counts as one character
            if (Character.isHighSurrogate(text.charAt(pos))) {
                next = pos + 1;
                if (next < text.length()) {
                    if (Character.isLowSurrogate(text.charAt(next))) {
                        count++;
                        next++;
                    }
                } else {
                    next++;
                    count++;
                }
            } else {
                next = pos + 1;
                count++;
            }
            lastStart = pos;
            pos = next;
        }
        // When text remains, the cut falls before the last counted character, so the result keeps
        // length - 1 characters plus "..."; e.g. "abcdef" with 3 gives "ab...", while "abc" with 3
        // is returned whole.
        if (pos < text.length()) {
            return text.substring(0, lastStart) + "...";
        } else {
            return text;
        }
    }
}
