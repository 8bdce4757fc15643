/*
 * Checks ElreRixView and its React package. A view cannot be built before ElreRixManager has a
 * provider. Once a provider is set, the package registered with ReactHost yields a view manager
 * whose views wrap the provider's effect view and forward calls to it. RecordingMagic records
 * path, resume, pause and release calls so their order can be compared. reset clears the shared
 * manager's provider after each test.
 */
package app.talnetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;

import testing.ReactHost;

import com.facebook.react.bridge.ModuleSpec;
import com.kwai.kds.facemagic.FMEffectRenderViewManager;
import com.plugin.facemagic.ProxyFaceMagic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElreRixViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        ElreRixManager.get().provider = null;
    }

    /** The effect a face-magic plugin would hand in; it records the calls the view forwards. */
    static final class RecordingMagic extends ProxyFaceMagic {
        final List<String> calls = new ArrayList<>();
        final View view;

        RecordingMagic(Context context) {
            // A plain view that the test later expects to find as the ElreRixView's first child.
            view = new View(context);
        }

        @Override public View getView() { return view; }
        /**
         * Callbacks, touch and game data are accepted and dropped; nothing in these tests checks
         * them.
         */
        @Override public void setLibraryLoaderCallback(LibraryLoaderCallback callback) { }
        @Override public void setOnCreateCallback(OnCreateCallback callback) { }
        @Override public void setEffectViewListener(EffectViewListener listener) { }
        @Override public void setEffectPath(String path) { calls.add("path " + path); }
        @Override public void onTouch(TouchType type, float x, float y) { }
        @Override public void setBoomGameData(String json) { }
        @Override public void resume() { calls.add("resume"); }
        @Override public void pause() { calls.add("pause"); }
        @Override public void release() { calls.add("release"); }
    }

    @Test
    public void withoutInitializeTheViewCannotBeMade() {
        try {
            new ElreRixView(context);
            fail();
        } catch (NullPointerException e) {
            // Only the start of the message is matched, so any text after it can change.
            assertTrue(e.getMessage().startsWith("ProxyElreRixProvider cannot be null!"));
        }
    }

    @Test
    public void krnGetsThePackageWhoseViewManagerMakesEffectViews() throws Exception {
        RecordingMagic magic = new RecordingMagic(context);
        // The provider ignores its context and always returns the same RecordingMagic.
        ElreRixManager.get().initialize(ctx -> magic);

        ElreRixPackage reactPackage = (ElreRixPackage) ReactHost.registered("app.talnetro.ElreRixPackage");
        // The package exposes exactly one view manager, named ElreRixView, even when given a null
        // context.
        assertEquals(Collections.singletonList("ElreRixView"), reactPackage.getViewManagerNames(null));
        ModuleSpec spec = reactPackage.getViewManagers(null).get(0);
        // The manager comes from the spec's provider and is then asked for a view.
        ElreRixView view = ((FMEffectRenderViewManager) spec.getProvider().get()).createViewInstance(context);

        assertSame(magic.getView(), view.getChildAt(0));
        view.setEffectPath("/effects/a");
        view.onPause();
        // With paused set, onResume forwards nothing, which is why the expected list has no
        // resume.
        view.paused = true;
        view.onResume();
        view.release();
        // Forwarded in order: the path, the pause, then the release.
        assertEquals(java.util.Arrays.asList("path /effects/a", "pause", "release"), magic.calls);
    }
}
