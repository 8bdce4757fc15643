/*
 * Abstracts a photo pager. It covers page-change listener registration, current and primary item
 * indexes, indexed photo access, the item count, and data-change notification.
 */
package photo.pager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.velbeno.gifshow.entity.QPhoto;

public interface PhotoPagerAdapter {

    void addOnPageChangeListener(@NonNull ViewPager.OnPageChangeListener onPageChangeListener);

    void removeOnPageChangeListener(@NonNull ViewPager.OnPageChangeListener onPageChangeListener);

    int getCurrentItem();

    QPhoto getPhoto(int index);

    int getCount();

    /**
     * Kept separate from getCurrentItem, so implementations may report the primary item apart from
     * the current page.
     */
    int getPrimaryItemIndex();

    void notifyDataChanged();
}
