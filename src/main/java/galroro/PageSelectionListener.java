package galroro;

import androidx.viewpager.widget.ViewPager;

public interface PageSelectionListener extends ViewPager.OnPageChangeListener {
    void onPageChanged(int page);

}
