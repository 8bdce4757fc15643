/*
 * Builds PagerPresenter instances over a BaseDataSource of the given models and checks
 * shouldPreload against the item count and the PagerConfig preload switch.
 */
package app.pager2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import datasource.BaseDataSource;
import pageradapter.BasePagerAdapter;
import pagerconfig.PagerConfig;
import pagedata.DataHolder;
import pagemodel.BaseModel;
import pagerview.SlidePlayPagerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The slide pager preloads only when preloading is on and the source holds two items or more. */
@RunWith(RobolectricTestRunner.class)
public class PagerPresenterTest {
    /**
     * Two distinct anonymous models; their content does not matter, only how many of them the data
     * source holds.
     */
    private static final BaseModel A = new BaseModel() {};
    private static final BaseModel B = new BaseModel() {};

    @Test
    public void preloadNeedsTwoItemsAndTheSwitch() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SlidePlayPagerView pager = new SlidePlayPagerView(activity);
        PagerConfig on = new PagerConfig.Builder().setPreloadEnabled(true).build();

        // With preloading on, one item gives false and two items give true.
        assertFalse(presenter(activity, pager, on, A).shouldPreload());
        assertTrue(presenter(activity, pager, on, A, B).shouldPreload());
        // No config: the default build keeps preloading off.
        assertFalse(presenter(activity, pager, null, A, B).shouldPreload());
    }

    /**
     * Each call builds a new presenter from the activity's fragment manager, a data source over
     * the items with null as its second argument, a new DataHolder and the given config, which may
     * be null; all calls share the same pager view.
     */
    private static PagerPresenter<BaseModel, BaseDataSource<BaseModel>, SlidePlayPagerView, BasePagerAdapter<BaseModel>> presenter(
            FragmentActivity activity, SlidePlayPagerView pager, PagerConfig config, BaseModel... items) {
        return new PagerPresenter<>(activity.getSupportFragmentManager(),
                new BaseDataSource<>(Arrays.asList(items), null), pager, new DataHolder<>(), config);
    }
}
