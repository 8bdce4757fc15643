package pagerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The view pager that a slide-play page swipes through.
 */
public class SlidePlayPagerView extends ViewPager {
    public SlidePlayPagerView(Context context) {
        super(context);
    }

    public SlidePlayPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
