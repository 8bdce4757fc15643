package pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/** Chinese text in pinyin for search: lower case, no tones. */
public final class PinyinUtils {
    private PinyinUtils() {
    }

    /** Each Chinese character's pinyin, separated by spaces; other characters are kept. Null gives "". */
    public static String hanziToPinyin(String text) {
        StringBuilder out = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String spelling = spell(c);
            if (spelling == null) {
                out.append(c);
            } else {
                out.append(' ').append(spelling).append(' ');
            }
        }
        return out.toString().trim();
    }

    /** The first pinyin of a Chinese character, or null for any other character. */
    public static String spell(char c) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            String[] spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            return spellings != null && spellings.length > 0 ? spellings[0] : null;
        } catch (Exception e) {
            return null;
        }
    }
}
