package app.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MmkvPreferencesTest {

    @Test
    public void withoutTheNativeLibraryPlatformPreferencesAreUsed() {
        Context context = RuntimeEnvironment.getApplication();
        AppEnvironment.environment = new AppEnvironment.Provider2() {
            @Override public File getCacheDir() { return context.getCacheDir(); }
            @Override public String getProcessName() { return context.getPackageName(); }
            @Override public Gson getGson() { return new Gson(); }
            @Override public String getDefaultFileName() { return "default"; }
            @Override public String getSecureKey(String fileName) { return null; }
            @Override public Context getContext() { return context; }
            @Override public void loadLibrary(String libName) { System.loadLibrary(libName); }
        };

        SharedPreferences prefs = MmkvPreferences.getPreferences(context, "x", Context.MODE_PRIVATE);
        prefs.edit().putString("k", "v").commit();

        assertFalse(MmkvPreferences.initialized);
        assertEquals("v", context.getSharedPreferences("x", Context.MODE_PRIVATE).getString("k", null));
        assertSame(prefs, MmkvPreferences.getPreferences(context, "x", Context.MODE_PRIVATE));
        assertEquals(1, MmkvPreferences.getAllKeys(prefs).size());
    }
}
