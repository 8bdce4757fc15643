package app.login.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RootViewPresenterTest {

    /** Tapping blank page space while typing hides the soft keyboard. */
    @Test
    public void tapOnPageHidesKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        FrameLayout root = new FrameLayout(activity);
        root.setId(R.id.root_view);
        EditText phone = new EditText(activity);
        root.addView(phone);
        page.addView(root);
        activity.setContentView(page);
        RootViewPresenter presenter = new RootViewPresenter();
        presenter.create(page);
        presenter.bind();

        phone.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(phone, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        root.performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
