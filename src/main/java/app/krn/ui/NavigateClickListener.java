package app.krn.ui;

import android.view.View;

import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetSlideFullScreenFragment;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.kds.krn.api.page.view.KrnBottomSheetNavigationBar;

import java.util.Collections;

import krnbase.EventDispatcher;
import me1.NavBarConfig;

/**
 * Taps on a sheet's navigation bar: the close icon closes the sheet, a page button tells the page
 * which one was tapped ("krn_bottom_sheet_on_navigation_click" with its id).
 */
public final class NavigateClickListener implements KrnBottomSheetNavigationBar.OnNavigateClickListener {

    public final KwaiKrnBottomSheetSlideFullScreenFragment fragment;

    public NavigateClickListener(KwaiKrnBottomSheetSlideFullScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNavigateClick(View view, NavBarConfig.Button button) {
        if (button == null) {
            fragment.closeSheet(true);
            return;
        }
        KwaiRnFragment rnFragment = fragment.rnFragment;
        if (rnFragment != null) {
            EventDispatcher.instance.dispatchEvent(rnFragment, "krn_bottom_sheet_on_navigation_click",
                    Collections.singletonMap("id", button.id));
        }
    }
}
