/*
 * Binds AlbumEntryPresenter with a page fragment and a default ScanParam, then pauses and resumes
 * the activity and lets the main looper run. It checks that nothing reached RxJava's global error
 * handler. That handler is global, so it is reset after the test.
 */
package app.qrcode.scan;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import params.ScanParam;

import testing.Presenters;

/** The album entry of the scan page follows the page's lifecycle to refresh its thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class AlbumEntryPresenterTest {

    @After
    public void tearDown() {
        // The error handler is process-wide, so leaving this test's handler installed would change
        // how errors behave in later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void bindingOnAShownPageAndResumingReloadWithoutErrors() {
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber go to this list instead of being
        // thrown.
        RxJavaPlugins.setErrorHandler(errors::add);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        BaseFragment page = new BaseFragment();
        // commitNow attaches the fragment synchronously, so it is already added when the presenter
        // binds to it.
        controller.get().getSupportFragmentManager().beginTransaction().add(page, "scan").commitNow();
        // The arguments after the view are key and value pairs: the page under "FRAGMENT" and the
        // param under "KEY_SCAN_PARAM".
        PresenterV2 root = Presenters.bind(new AlbumEntryPresenter(), new FrameLayout(controller.get()),
                "FRAGMENT", page, "KEY_SCAN_PARAM", new ScanParam());
        // A pause followed by a resume produces the lifecycle events the presenter follows, and
        // idling then runs any work they posted.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();

        // The comparison is with an empty list and not a size check, so a failure prints the
        // errors that were caught.
        assertEquals(new ArrayList<Throwable>(), errors);
        root.destroy();
    }
}
