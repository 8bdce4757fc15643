/*
 * Writes a view tree into a StringBuilder as JSON-like text. A ViewGroup with children becomes
 * {"Name":[child,...]} and any other view becomes "Name", with "-" and the tag for the given key
 * appended when that tag is non-null. A LinearLayout holding a TextView and an ImageView, with no
 * tags, gives {"LinearLayout":["TextView","ImageView"]}.
 */
package app.util3;

import android.view.View;
import android.view.ViewGroup;

public class ViewHierarchyDumper {

    public static void dump(View view, StringBuilder sb) {
        // ~0 is -1, the tag key dump always reads.
        dumpRecursive(view, sb, ~0);
    }

    public static void dumpRecursive(View view, StringBuilder sb, int tagKey) {
        int childIndex;
        String simpleName = view.getClass().getSimpleName();
        // Simple names under four characters, including the empty name of an anonymous class, are
        // replaced by the full class name.
        if (simpleName.length() < 4) {
            simpleName = view.getClass().getName();
        }
        int childCount = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() : 0;
        // An empty ViewGroup is written like a leaf view.
        if (childCount > 0) {
            sb.append("{");
            sb.append("\"");
            sb.append(simpleName);
            Object tag = view.getTag(tagKey);
            if (tag != null) {
                sb.append("-");
                sb.append(tag);
            }
            sb.append("\"");
            sb.append(":[");
            childIndex = 0;
            while (childIndex < childCount) {
                dumpRecursive(((ViewGroup) view).getChildAt(childIndex), sb, tagKey);
                // Commas go between children only, never after the last one.
                if (childIndex < childCount - 1) {
                    sb.append(",");
                }
                childIndex++;
            }
            sb.append("]");
            sb.append("}");
            return;
        }
        sb.append("\"");
        sb.append(simpleName);
        Object leafTag = view.getTag(tagKey);
        if (leafTag != null) {
            sb.append("-");
            sb.append(leafTag);
        }
        sb.append("\"");
    }
}
