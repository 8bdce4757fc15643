package span;

import android.view.View;

/**
 * A clickable text span that also takes long clicks.
 */
public interface LongClickableSpan {
    boolean onLongClick(View view);
}
