/*
 * Holds an index with a from-style and a to-style. The constructor stores all three unless
 * PatchProxy handles the call first, in which case the fields keep their defaults, 0 and null.
 */
package uistyle;

import com.kwai.component.uiconfig.browsestyle.model.BrowseStyle;
import com.kwai.robust.PatchProxy;

import androidx.annotation.NonNull;

public class BrowseStylePair {

    public int index;
    public BrowseStyle fromStyle;
    public BrowseStyle toStyle;

    public BrowseStylePair(int index, @NonNull BrowseStyle fromStyle, @NonNull BrowseStyle toStyle) {
        if (PatchProxy.applyVoidIntObjectObject(BrowseStylePair.class, "1", this, index, fromStyle, toStyle)) {
            return;
        }
        this.index = index;
        this.fromStyle = fromStyle;
        this.toStyle = toStyle;
    }
}
