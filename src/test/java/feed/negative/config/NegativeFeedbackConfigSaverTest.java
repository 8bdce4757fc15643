/*
 * Checks that the saver writes the four negative-feedback configs of a FeedConfigHolder as JSON
 * into the PrefsHolder preferences, each under its own key, and that save casts its argument to
 * the holder type.
 */
package feed.negative.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.SharedPreferences;

import com.velbeno.gifshow.model.config.FeedNegativeFeedback;

import feedprefs.PrefsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NegativeFeedbackConfigSaverTest {

    @Test
    public void saveWritesTheFourConfigsUnderTheirPreferenceKeys() throws Exception {
        FeedConfigHolder holder = new FeedConfigHolder();
        // Only one config is set, so the other three keys show how a null field is stored.
        holder.mFollowPageNegativeFeedback = new FeedNegativeFeedback();

        new NegativeFeedbackConfigSaver().save(holder);

        SharedPreferences prefs = PrefsHolder.preferences;
        assertEquals("{}", prefs.getString("followPageNegativeFeedback", null));
        // A null config is stored as the JSON text null rather than left out.
        assertEquals("null", prefs.getString("feedNegativeFeedback", null));
        assertEquals("null", prefs.getString("LiveAggregateNagativeFeedBackConfig", null));
        assertEquals("null", prefs.getString("negativeFeedbackConfigMap", null));
    }

    @Test
    public void saveOfAnotherTypeThrows() {
        // A String argument fails the cast inside save, which surfaces as a ClassCastException.
        assertThrows(ClassCastException.class, () -> new NegativeFeedbackConfigSaver().save("config"));
    }
}
