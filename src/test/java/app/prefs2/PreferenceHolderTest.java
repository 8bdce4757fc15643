package app.prefs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHolderTest {

    @Test
    public void sharedStoreIsTheAppsDefaultPreferencesFile() throws Exception {
        PreferenceHolder.preferences.edit().putString("video_history", "[1]").commit();
        // The store is made once per process, on the app that first loaded it: check its own file.
        File file = ReflectionHelpers.getField(PreferenceHolder.preferences, "mFile");
        assertEquals("DefaultPreferenceHelper.xml", file.getName());
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("<string name=\"video_history\">[1]</string>"));
    }
}
