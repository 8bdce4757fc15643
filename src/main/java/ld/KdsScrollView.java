package ld;

import android.content.Context;
import android.widget.ScrollView;

/** The KDS vertical scroll view: list cells that hold one are scrolled back to the top on reuse. */
public class KdsScrollView extends ScrollView {
    public KdsScrollView(Context context) {
        super(context);
    }
}
