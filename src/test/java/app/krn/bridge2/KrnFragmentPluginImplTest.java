/*
 * Checks that the fragment plugin turns a launch model into a KrnPageFragment that carries that
 * same model under the "rn_launch_model" argument. It also checks that the plugin logs the calling
 * source under the "ReactNative-KrnInitializer" tag.
 */
package app.krn.bridge2;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.kuaishou.krn.model.LaunchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import startup.KrnPageFragment;

@RunWith(RobolectricTestRunner.class)
public class KrnFragmentPluginImplTest {

    @Test
    public void createFragmentMakesAPageForTheModelAndLogsItsSource() {
        LaunchModel model = new LaunchModel.Builder().setBundleId("shop").setComponentName("Main").build();
        Fragment fragment = new KrnFragmentPluginImpl().createFragment(model);

        assertTrue(fragment instanceof KrnPageFragment);
        // The argument Bundle is never parceled here, so the very same object comes back.
        assertSame(model, fragment.requireArguments().getParcelable("rn_launch_model"));
        assertTrue(ShadowLog.getLogsForTag("ReactNative-KrnInitializer").stream()
                .anyMatch(item -> item.msg.endsWith("call source: KrnFloatingFragment constructor")));
    }
}
