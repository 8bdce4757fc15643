/*
 * One entry of a pinyin-sorted list, holding a name, sort key, pinyin, code and index, with a
 * comparator that orders entries by sortKey.
 */
package app.login2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Comparator;

public final class PinyinEntry {

    public PinyinEntry() {
        if (PatchProxy.applyVoid(this, PinyinEntry.class, "1")) {
            return;
        }
        index = -1;
    }

    /**
     * Returns name; the displayText field is not read here.
     */
    public String getDisplayText() {
        return name;
    }

    public String remark;
    public String name;
    public String sortKey;  // 排序用
    public String displayText;
    public String pinyin;
    public String code;
    public int index;

    public static class PinyinComparator implements Comparator<PinyinEntry> {

        @Override
        public int compare(PinyinEntry entry, PinyinEntry other) {
            Object applied = PatchProxy.applyTwoRefs(entry, other, this, PinyinComparator.class, "1");
            if (applied != PatchProxyResult.class) {
                return ((Number) applied).intValue();
            }
            // "#" 排在最前
            boolean hashKeyOne = entry.sortKey.equals("#");
            boolean hashKeyTwo = other.sortKey.equals("#");
            // XOR is true only when exactly one key is "#", and that entry sorts first. Two "#"
            // keys, or two other keys, fall to String.compareTo, so "#" against "A" gives -1 and
            // "B" against "A" is positive. A null sortKey throws NullPointerException.
            if (hashKeyOne ^ hashKeyTwo) {
                return hashKeyOne ? -1 : 1;
            } else {
                return entry.sortKey.compareTo(other.sortKey);
            }
        }
    }
}
