/*
 * Each field writes its zero-padded digits and then the separator after it, moving length forward.
 * That is why format calls the fields in this fixed order.
 */
package app.vallevex;

/**
 * Writes a log time as "yyyy-MM-dd HH:mm:ss.SSS" into its char buffer, field by field, without
 * building strings.
 */
public class CharFormatter {
    public char[] chars;
    public int length;

    public char[] format(int year, int month, int day, int hour, int minute, int second, int millis) {
        // The array is kept between calls and replaced only when it is missing or too small. 23 is
        // 17 digits plus 6 separators. The returned array is shared, so the next call overwrites
        // it.
        if (chars == null || chars.length < 23) {
            chars = new char[23];
        }
        length = 0;
        appendYear(year);
        appendMonth(month);
        appendDay(day);
        appendHour(hour);
        appendMinute(minute);
        appendSecond(second);
        appendMillis(millis);
        return chars;
    }

    public void appendYear(int year) {
        appendDigits(year, 4);
        chars[length++] = '-';
    }

    public void appendMonth(int month) {
        appendDigits(month, 2);
        chars[length++] = '-';
    }

    public void appendDay(int day) {
        appendDigits(day, 2);
        chars[length++] = ' ';
    }

    public void appendHour(int hour) {
        appendDigits(hour, 2);
        chars[length++] = ':';
    }

    public void appendMinute(int minute) {
        appendDigits(minute, 2);
        chars[length++] = ':';
    }

    public void appendSecond(int second) {
        appendDigits(second, 2);
        chars[length++] = '.';
    }

    public void appendMillis(int millis) {
        appendDigits(millis, 3);
    }

    private void appendDigits(int value, int width) {
        // Digits are filled from the right, so 7 with width 2 gives "07" and 2024 with width 4
        // gives "2024". Higher digits beyond the width are dropped: 12345 with width 4 gives
        // "2345".
        for (int i = width - 1; i >= 0; i--) {
            chars[length + i] = (char) ('0' + value % 10);
            value /= 10;
        }
        length += width;
    }
}
