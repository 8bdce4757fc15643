package util;

import android.util.Base64;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Static string helpers; each method checks its own arguments and keeps no state.
 */
public final class StringUtils {

    /**
     * A null Throwable throws NullPointerException; otherwise the whole printed trace, causes
     * included, comes back as one string.
     */
    public static String stackTraceToString(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * 读取map值
     */
    public static String lookupOrDefault(Map<String, String> params, String key, String defaultValue) {
        // The default is returned for a null map, an absent key, or a key mapped to null.
        String value = null;
        boolean validArgs = params != null;
        if (validArgs) {
            value = params.get(key);
        }
        return value == null ? defaultValue : value;
    }

    /**
     * True for null or for a string of length 0; whitespace counts as content.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, for empty, or when every char passes Character.isWhitespace; a non-breaking
     * space counts as content.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        if (length == 0) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }

        }
        return true;
    }

    /**
     * Two nulls are equal; a null and a non-null are not.
     */
    public static boolean equalsNullable(String string1, String string2) {
        if (string1 == null) {
            return string2 == null;
        }
        return string1.equals(string2);
    }

    public static boolean isEqual(String string1, String string2) {
        return equalsNullable(string1, string2);
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 把字符串用SHA1算法加密 (摘要).
     *
     * @return 加密后字符串, 加密失败返回null.
     */
    public static String sha1(String input) {
        String result = null;
        try {
            // Blank input gives null, not the digest of that text.
            if (isBlank(input)) {
                return result;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = null;
            buffer = digest.digest(input.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            // 字节数组转成16进制字符串
            for (int i = 0; i < buffer.length; i++) {
                // %02x reads each byte as unsigned, so -1 becomes ff; the 20 digest bytes give 40
                // lowercase hex chars.
                builder.append(String.format("%02x", buffer[i]));
            }
            result = builder.toString();
        } catch (Exception e) {
            // ignored
        }
        return result;

    }

    /**
     * Result is Base64 of a 4-byte little-endian length prefix followed by the gzip stream; any
     * exception, null input included, gives an empty string.
     */
    public static String compressToBase64(String JSONBody) {
        try {
            int length = JSONBody.length();
            // 计算 int 的大小并预留空间
            byte[] lengthBytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(length).array();

            ByteArrayOutputStream byteOut = new ByteArrayOutputStream(length);
            GZIPOutputStream out = new GZIPOutputStream(byteOut);
            out.write(JSONBody.getBytes("UTF-8"));

            // The gzip stream must be closed before byteOut is read, or its trailer is not written
            // yet.
            out.close();
            byteOut.close();

            byte[] compressedData = new byte[lengthBytes.length + byteOut.toByteArray().length];

            // 将 int 大小复制到 byte 数组中
            System.arraycopy(lengthBytes, 0, compressedData, 0, lengthBytes.length);

            // 将压缩后的 JSON 复制到 byte 数组中
            System.arraycopy(byteOut.toByteArray(), 0, compressedData, lengthBytes.length, byteOut.toByteArray().length);
            // URL_SAFE swaps + and / for - and _, but the = padding and line breaks stay, since
            // NO_PADDING and NO_WRAP are not set.
            return Base64.encodeToString(compressedData, Base64.URL_SAFE);
        } catch (Exception t) {
            return "";
        }
    }



    // The null-safe helpers below are the same checks under the names that other packages call.

    /** "" for null, else the string itself. */
    public static String emptyIfNull(String str) {
        return str == null ? "" : str;
    }

    public static String ensure(String str) {
        return emptyIfNull(str);
    }

    public static String toNonNull(String str) {
        return emptyIfNull(str);
    }

    public static String toSafeString(String str) {
        return emptyIfNull(str);
    }

    public static String normalize(String str) {
        return emptyIfNull(str);
    }

    public static String orDefault(String str, String defaultValue) {
        return str == null ? defaultValue : str;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** True when both are null or both hold the same characters. */
    public static boolean equals(CharSequence a, CharSequence b) {
        return a == b || (a != null && b != null && a.toString().contentEquals(b));
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    public static boolean isEquals(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    public static boolean areEqual(CharSequence a, CharSequence b) {
        return equals(a, b);
    }

    /** False when either is null. */
    public static boolean contains(String str, String part) {
        return str != null && part != null && str.contains(part);
    }

    /** The view's text, "" when it has none or there is no view yet. */
    public static CharSequence getText(TextView view) {
        CharSequence text = view == null ? null : view.getText();
        return text == null ? "" : text;
    }

    /** The first maxLength chars and the suffix when the text is longer, else the text itself. */
    public static String ellipsize(String text, int maxLength, String suffix) {
        return text == null || text.length() <= maxLength ? text : text.substring(0, maxLength) + suffix;
    }

    public static Integer toIntOrNull(String str) {
        return kotlin.text.StringsKt.toIntOrNull(str);
    }

    /**
     * Splits text at any of the delimiters (Kotlin's split with defaults): bit 2 of mask leaves
     * case significant, bit 4 sets no limit.
     */
    public static java.util.List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return kotlin.text.StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** A count as shown on a card: as it is below 10000, else in units of 10000 ("w") with one decimal. */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        long tenths = count / 1000;
        return tenths % 10 == 0 ? (tenths / 10) + "w" : (tenths / 10) + "." + (tenths % 10) + "w";
    }

    /** The name a user is shown by: the alias given to them, else their own name ("" for none). */
    public static String getDisplayName(com.kwai.framework.model.user.User user) {
        if (user == null) {
            return "";
        }
        return !isEmpty(user.mAlias) ? user.mAlias : emptyIfNull(user.mName);
    }
}
