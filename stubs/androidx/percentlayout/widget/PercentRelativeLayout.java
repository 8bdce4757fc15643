// Stands in for androidx.percentlayout's PercentRelativeLayout (no registry here serves that AAR):
// a RelativeLayout; the scan page's layout gives its children plain sizes, not percentages.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
