package app.util3;

import android.view.View;
import android.view.ViewGroup;

public class ViewHierarchyDumper {

    public static void dump(View view2, StringBuilder sb) {
        // ~0 is -1, and it is passed as the getTag key at every level.
        dumpRecursive(view2, sb, ~0);
    }

    public static void dumpRecursive(View view2, StringBuilder sb, int i) {
        int i2;
        String simpleName = view2.getClass().getSimpleName();
        if (simpleName.length() < 4) {
            simpleName = view2.getClass().getName();
        }
        // A parent prints {"Name-tag":[children]} and a leaf prints "Name-tag". Names and tags are
        // not escaped.
        int childCount = view2 instanceof ViewGroup ? ((ViewGroup) view2).getChildCount() : 0;
        if (childCount > 0) {
            sb.append("{");
            sb.append("\"");
            sb.append(simpleName);
            Object tag = view2.getTag(i);
            if (tag != null) {
                sb.append("-");
                sb.append(tag);
            }
            sb.append("\"");
            sb.append(":[");
            i2 = 0;
            while (i2 < childCount) {
                dumpRecursive(((ViewGroup) view2).getChildAt(i2), sb, i);
                // The comma goes between siblings only, never after the last one.
                if (i2 < childCount - 1) {
                    sb.append(",");
                }
                i2++;
            }
            sb.append("]");
            sb.append("}");
            return;
        }
        sb.append("\"");
        sb.append(simpleName);
        Object tag2 = view2.getTag(i);
        if (tag2 != null) {
            sb.append("-");
            sb.append(tag2);
        }
        sb.append("\"");
    }
}
