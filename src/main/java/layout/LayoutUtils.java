package layout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures of laid-out lists.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /**
     * The number of items a linear list shows (first to last visible); for other layouts, the
     * attached children.
     */
    public static int getVisibleChildCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
            int first = linear.findFirstVisibleItemPosition();
            int last = linear.findLastVisibleItemPosition();
            if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION) {
                return Math.min(last - first + 1, recyclerView.getChildCount());
            }
            return 0;
        }
        return recyclerView.getChildCount();
    }

    /** The display metrics KRN lays pages out with; set by initDisplayMetrics. */
    public static android.util.DisplayMetrics displayMetrics;

    public static void initDisplayMetrics(android.content.Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }
}
