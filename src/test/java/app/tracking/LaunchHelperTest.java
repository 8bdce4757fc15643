/*
 * Checks how LaunchHelper reads an activity's push id from the message_id extra of its intent. It
 * also checks how a launch intent is sorted into a LaunchSource with a numeric source code and,
 * for links, the URI as detail.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velbeno.gifshow.LaunchSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchHelperTest {

    @Test
    public void pushIdComesFromTheMessageIdExtra() {
        Activity activity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("message_id", "42")).get();
        assertEquals("42", LaunchHelper.getPushId(activity));
        // An activity whose intent lacks the extra gives null.
        assertNull(LaunchHelper.getPushId(Robolectric.buildActivity(Activity.class).get()));
    }

    @Test
    public void launchSourceFollowsTheIntent() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        // A null intent yields source 0.
        assertEquals(0, LaunchHelper.getLaunchSource(null, activity).source);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // An ACTION_MAIN intent with the launcher category yields source 1.
        assertEquals(1, LaunchHelper.getLaunchSource(launcher, activity).source);
        // A view intent with a custom-scheme URI yields source 4, with the URI kept in full as
        // detail.
        LaunchSource link = LaunchHelper.getLaunchSource(new Intent(Intent.ACTION_VIEW, Uri.parse("kwai://home")), activity);
        assertEquals(4, link.source);
        assertEquals("kwai://home", link.detail);
        // An unrecognised action carrying an http URI yields source 8, again with the full URI as
        // detail.
        LaunchSource shortLink = LaunchHelper.getLaunchSource(new Intent("x", Uri.parse("http://link.example/abc")), activity);
        assertEquals(8, shortLink.source);
        assertEquals("http://link.example/abc", shortLink.detail);
    }
}
