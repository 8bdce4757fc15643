/*
 * Runs FaceActivity under Robolectric with different ToygerConfigHolder settings. With no wish
 * configured, the activity shows a FaceShowFragment, passes it to a DefaultToygerWish and sets the
 * window to full brightness. It finishes when the wish's callback closes with a code, and that
 * code ends up in ToygerResultReporter. A wish class that cannot be created, or a custom fragment
 * class that is not a capture screen, leaves the matching field null, reports Z7001 and finishes
 * the page.
 */
package face.toyger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dtf.face.ui.toyger.FaceShowFragment;

import facecore.ToygerConfigHolder;
import facecore.ToygerResultReporter;
import facewish.DefaultToygerWish;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceActivityTest {

    @After
    public void resetConfig() {
        ToygerConfigHolder.getInstance().wishConfig = null;
        ToygerConfigHolder.getInstance().wishClass = null;
        ToygerConfigHolder.getInstance().customFragmentClass = null;
    }

    @Test
    public void thePlainProcessRunsTheStandardScreenUnderTheDefaultWish() {
        FaceActivity activity = Robolectric.buildActivity(FaceActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.fragment instanceof FaceShowFragment);
        assertSame(activity.fragment, ((DefaultToygerWish) activity.wish).fragment);
        // Brightness 1.0 is the window maximum, and a delta of 0 requires an exact match.
        assertEquals(1.0F, activity.getWindow().getAttributes().screenBrightness, 0F);

        // The wish ends the page through its callback, with its own code.
        ((DefaultToygerWish) activity.wish).callback.close("Z1000", "");
        assertEquals("Z1000", ToygerResultReporter.getInstance().resultCode);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWishThatCannotBeCreatedClosesThePageWithZ7001() {
        ToygerConfigHolder.getInstance().wishConfig = new Object();
        // String is used as a wish class that cannot be created as a wish.
        ToygerConfigHolder.getInstance().wishClass = String.class;
        ToygerConfigHolder.getInstance().wishFragmentClass = FaceShowFragment.class;
        // Only create runs here, and the checks below already hold after onCreate.
        FaceActivity activity = Robolectric.buildActivity(FaceActivity.class).create().get();
        assertNull(activity.wish);
        assertEquals("Z7001", ToygerResultReporter.getInstance().resultCode);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCustomFragmentThatIsNoCaptureScreenClosesThePageWithZ7001() {
        // The platform's base Fragment serves as a custom class that is not a capture screen.
        ToygerConfigHolder.getInstance().customFragmentClass = android.app.Fragment.class;
        FaceActivity activity = Robolectric.buildActivity(FaceActivity.class).create().get();
        assertNull(activity.fragment);
        assertEquals("Z7001", ToygerResultReporter.getInstance().resultCode);
        assertTrue(activity.isFinishing());
    }
}
