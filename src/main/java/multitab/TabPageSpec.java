package multitab;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.kwai.library.widget.viewpager.tabstrip.TabPage;

/** A tab page with the tag its fragment is known by. */
public class TabPageSpec extends TabPage {
    public final String tag;

    public TabPageSpec(PagerSlidingTabStrip.Tab tab, Class<? extends Fragment> fragmentClass, Bundle args, String tag) {
        super(tab, fragmentClass, args);
        this.tag = tag;
    }
}
