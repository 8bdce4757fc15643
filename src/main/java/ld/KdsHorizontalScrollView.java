package ld;

import android.content.Context;
import android.widget.HorizontalScrollView;

/** The KDS horizontal scroll view: list cells that hold one are scrolled back to the start on reuse. */
public class KdsHorizontalScrollView extends HorizontalScrollView {
    public KdsHorizontalScrollView(Context context) {
        super(context);
    }
}
