/*
 * Parses strings into int, long or float. Instead of throwing on empty or invalid text, each
 * method returns the caller's default.
 */
package app.util3;

import app.util.StringUtils;

public class NumberParser {

    /**
     * 将 String 安全地转换为 long 类型。
     *
     * @param number 需要转换的字符串
     * @return 转换成功的 long 值，失败则返回默认值。
     */
    public static long parseLong(String number) {
        // The default here is 0, so "abc" and "0" both give 0L.
        return parseLongOrDefault(number, 0L);
    }

    public static float parseFloatOrDefault(String number, float defaultValue) {
        // The empty check comes first, so empty input returns the default without a stack trace.
        // Only malformed text reaches the catch.
        if (StringUtils.isEmpty(number)) {
            return defaultValue;
        }
        try {
            // Float.parseFloat accepts "NaN", and overflow such as "1e50" gives Infinity, so
            // neither falls back to the default.
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static int parseIntOrDefault(String number, int defaultValue) {
        if (StringUtils.isEmpty(number)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static long parseLongOrDefault(String number, long defaultValue) {
        if (StringUtils.isEmpty(number)) {
            return defaultValue;
        }
        try {
            // Out-of-range text also throws NumberFormatException: "9223372036854775808" yields
            // the default.
            return Long.parseLong(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
