/*
 * Checks that the KDS preferences service returns the application's own named SharedPreferences
 * and lists every key stored in them.
 */
package app.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesServiceImplTest {
    @Test
    public void namedPreferencesAndTheirKeys() {
        SharedPreferencesServiceImpl service = new SharedPreferencesServiceImpl();
        SharedPreferences prefs = service.getSharedPreferences("x", 0);
        Context context = RuntimeEnvironment.getApplication();
        // The service returns the same instance the application context gives for "x".
        assertSame(context.getSharedPreferences("x", 0), prefs);
        // commit writes synchronously, so the keys are present before getAllKeys runs.
        prefs.edit().putString("a", "1").putInt("b", 2).commit();
        List<String> keys = new ArrayList<>(service.getAllKeys(prefs));
        // The key order from the preferences is not fixed, so the keys are sorted before
        // comparing.
        Collections.sort(keys);
        assertEquals(Arrays.asList("a", "b"), keys);
    }
}
