package galroro;

import androidx.viewpager.widget.ViewPager;

public interface PageSelectionListener extends ViewPager.j_2 {
    void onPageChanged(int page);

}
