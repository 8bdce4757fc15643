/*
 * Checks the authorization-management entry through a root PresenterV2 that holds an
 * OpenPlatformPresenter. Binding with the activity turns the hidden entry visible, and a tap
 * starts an ACTION_VIEW intent for the open-platform application list. The root is destroyed at
 * the end, after the click has been checked.
 */
package app.accountsecurity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The authorization-management entry of account settings, driven by its presenter. */
@RunWith(RobolectricTestRunner.class)
public class OpenPlatformPresenterTest {

    @Test
    public void entryShowsOnBindAndATapOpensTheOpenPlatformPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout page = new FrameLayout(activity);
        View entry = new View(activity);
        entry.setId(R.id.authorization_management);
        // The entry starts hidden, so its visibility after bind can only come from the presenter.
        entry.setVisibility(View.GONE);
        page.addView(entry);
        activity.setContentView(page);

        // The child is added before create, so it is created and bound along with the root.
        PresenterV2 root = new PresenterV2();
        root.add(new OpenPlatformPresenter());
        root.create(page);
        root.bind(activity);
        assertEquals(View.VISIBLE, entry.getVisibility());

        entry.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("kwai://krn?bundleId=social-open-platform&componentName=OpenPlatformApplicationList",
                started.getData().toString());
        root.destroy();
    }
}
