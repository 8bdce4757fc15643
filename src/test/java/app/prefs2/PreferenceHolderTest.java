package app.prefs2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHolderTest {

    @Test
    public void sharedStoreIsTheAppsDefaultPreferencesFile() {
        PreferenceHolder.preferences.edit().putString("video_history", "[1]").commit();
        assertEquals("[1]", RuntimeEnvironment.getApplication()
                .getSharedPreferences("DefaultPreferenceHelper", Context.MODE_PRIVATE)
                .getString("video_history", null));
    }
}
