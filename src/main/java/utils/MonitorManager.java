package utils;

import pinyin.PinyinUtils;

/** Search initials ("jianpin") of a name. */
public final class MonitorManager {
    private MonitorManager() {
    }

    /** The first pinyin letter of each Chinese character, other characters as they are: "张三a" gives "zsa". Null gives "". */
    public static String fullJianPin(String text) {
        StringBuilder out = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String spelling = PinyinUtils.spell(c);
            out.append(spelling == null ? c : spelling.charAt(0));
        }
        return out.toString();
    }
}
