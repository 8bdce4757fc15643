package util;

import java.util.Locale;

/** Spells Chinese text in pinyin (upper case, no tones); other characters are kept. */
public final class PinyinUtils {
    private PinyinUtils() {
    }

    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            String spelling = pinyin.PinyinUtils.spell(c);
            out.append(spelling != null ? spelling.toUpperCase(Locale.ROOT) : String.valueOf(c));
        }
        return out.toString();
    }
}
