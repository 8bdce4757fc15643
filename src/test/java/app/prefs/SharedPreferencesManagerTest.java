/*
 * Checks SharedPreferencesManager against the static AppEnvironment.appContext, which each test
 * sets before building a manager. With the Robolectric application as context, values round-trip
 * and remove falls back to the default. With no context, or with a value of the wrong type, reads
 * return the default instead of throwing.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import env.AppEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesManagerTest {

    @After
    public void clearContext() {
        // The context is a static field, so it is reset after each test to keep it out of the next
        // one.
        AppEnvironment.appContext = null;
    }

    @Test
    public void valuesAreWrittenReadAndRemoved() {
        AppEnvironment.appContext = RuntimeEnvironment.getApplication();
        SharedPreferencesManager prefs = new SharedPreferencesManager("test_prefs");
        prefs.putString("k", "v");
        prefs.putLong("n", 7L);
        assertEquals("v", prefs.getString("k", "d"));
        assertEquals(7L, prefs.getLong("n", 0L));
        prefs.remove("k");
        assertEquals("d", prefs.getString("k", "d"));
    }

    @Test
    public void failuresGiveTheDefaultWithoutThrowing() {
        AppEnvironment.appContext = null;
        // Built with no context, this manager drops the put below, and its get returns the default
        // "d".
        SharedPreferencesManager noContext = new SharedPreferencesManager("test_prefs");
        noContext.putString("k", "v");
        assertEquals("d", noContext.getString("k", "d"));

        AppEnvironment.appContext = RuntimeEnvironment.getApplication();
        SharedPreferencesManager prefs = new SharedPreferencesManager("test_prefs");
        prefs.putString("k", "text");
        // "k" now holds a string, so reading it as a long yields the default 3 rather than an
        // exception.
        assertEquals(3L, prefs.getLong("k", 3L));
    }
}
