package app.qrcode.scan;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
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

/** The album entry of the scan page follows the page's lifecycle to refresh its thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class AlbumEntryPresenterTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static Accessor<Object> value(Object value) {
        return new Accessor<Object>() {
            @Override
            public Object get() {
                return value;
            }
        };
    }

    @Test
    public void bindingOnAShownPageAndResumingReloadWithoutErrors() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        BaseFragment page = new BaseFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(page, "scan").commitNow();
        AccessorRegistry registry = AccessorRegistry.of();
        registry.putByKey("FRAGMENT", value(page));
        registry.putByKey("KEY_SCAN_PARAM", value(new ScanParam()));

        PresenterV2 root = new PresenterV2();
        root.add(new AlbumEntryPresenter());
        root.create(new FrameLayout(controller.get()));
        root.bind(registry);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();

        assertEquals(new ArrayList<Throwable>(), errors);
        root.destroy();
    }
}
