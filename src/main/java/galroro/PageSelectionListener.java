/*
 * Adapts ViewPager page-change callbacks to one onPageChanged hook and ignores scroll-state
 * changes, so implementers still supply onPageScrolled.
 */
package galroro;

import androidx.viewpager.widget.ViewPager;

public interface PageSelectionListener extends ViewPager.OnPageChangeListener {
    void onPageChanged(int page);

    @Override
    default void onPageSelected(int position) {
        onPageChanged(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }

}
