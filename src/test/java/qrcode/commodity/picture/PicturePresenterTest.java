/*
 * Checks that PicturePresenter's search fragment comes from the search entrance service installed
 * through IocEntry, and that the picture entrance is that same object. dropTable clears the
 * factory provider after each test, so the install does not leak.
 */
package qrcode.commodity.picture;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.registry.FactoryUtils;
import com.smile.gifshow.annotation.plugin.PluginFactory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import searchentrance.SearchEntranceFragment;
import searchentrance.SearchEntranceService;
import testing.IocEntry;

/** The goods picture search opens the search entrance that plugin -724669335 makes. */
@RunWith(RobolectricTestRunner.class)
public class PicturePresenterTest {

    @After
    public void dropTable() {
        FactoryUtils.setProvider(null);
    }

    @Test
    public void searchFragmentIsTheGoodsPictureEntrance() {
        // Installed before the presenter is created and asked for its fragment.
        IocEntry.install(-724669335, new PluginFactory<>(SearchEntranceService.class));
        PicturePresenter presenter = new PicturePresenter();

        assertTrue(presenter.getSearchFragment() instanceof SearchEntranceFragment);
        // The entrance and the search fragment must be one object, not two built by separate
        // calls.
        assertSame(presenter.getPictureEntrance(), presenter.getSearchFragment());
    }
}
