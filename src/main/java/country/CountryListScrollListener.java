/*
 * Hides the keyboard when the country list starts to move and, on every scroll, hands the side bar
 * the sort key of the first visible row. The fragment's adapter and side bar are read on each
 * callback and may still be null.
 */
package country;

import android.widget.AbsListView;
import app.login2.PinyinEntry;
import com.kwai.llmerchant.login.LLSelectCountryFragment;
import util.ActivityUtils;

/** While the country list scrolls, the side bar marks the letter of the first visible row. */
public class CountryListScrollListener implements AbsListView.OnScrollListener {
    private final LLSelectCountryFragment mFragment;

    public CountryListScrollListener(LLSelectCountryFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling and flinging both hide the keyboard; going back to idle does nothing.
        if (scrollState != SCROLL_STATE_IDLE) {
            ActivityUtils.hideKeyboard(mFragment.getActivity());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mFragment.countryAdapter == null || mFragment.sideBarLayout == null || totalItemCount == 0) {
            return;
        }
        Object item = mFragment.countryAdapter.getItem(firstVisibleItem);
        if (item instanceof PinyinEntry && ((PinyinEntry) item).sortKey != null) {
            mFragment.sideBarLayout.setCurrentLetter(((PinyinEntry) item).sortKey);
        }
    }
}
