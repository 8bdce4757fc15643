/*
 * Checks the loading dialog that QRARDownloadResourcePresenter shows over an AR page. A
 * ToggleConsumer fed true shows the dialog through the presenter's loadingFragment. Fed false, it
 * hides the dialog and clears that field. The main looper is idled after each toggle, so queued
 * fragment work has run before the checks.
 */
package qrcode.ar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.plugin.qrcode.api.ar.QRARFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ARLoadingDialogTest {

    @Test
    public void loadingFlagShowsADialogThatBackClosesButATouchOutsideDoesNot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The page without its camera presenters: only the loading dialog is under test.
        QRARFragment page = new PageWithoutCamera();
        activity.getSupportFragmentManager().beginTransaction().add(page, "ar").commitNow();
        QRARDownloadResourcePresenter presenter = new QRARDownloadResourcePresenter();
        // The presenter is wired to the page by setting its field directly, with no presenter
        // binding.
        presenter.fragment = page;

        new ToggleConsumer(presenter).accept(true);
        ShadowLooper.idleMainLooper();
        Dialog dialog = presenter.loadingFragment.getDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Cancelable means back closes the dialog. Not cancelable on touch outside means a tap
        // beside it leaves it up.
        assertTrue(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

        new ToggleConsumer(presenter).accept(false);
        ShadowLooper.idleMainLooper();
        // After false the presenter drops its reference, so the dialog object kept from before is
        // the one checked for being hidden.
        assertNull(presenter.loadingFragment);
        assertFalse(dialog.isShowing());
    }

    private static ShadowDialog shadowOf(Dialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }

    /**
     * An empty onContentViewCreated skips the page's own view setup, so the page can be attached
     * without a camera. ARModelResourceTest reuses it.
     */
    public static class PageWithoutCamera extends QRARFragment {
        @Override
        public void onContentViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        }
    }
}
