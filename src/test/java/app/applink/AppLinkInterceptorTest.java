/*
 * Drives AppLinkInterceptor's static helpers through a fake AppLinkPage. Each hook on the page
 * either delegates back to those helpers or records its own name. Feature configuration maps
 * plugin names to activity class names. A background install for a mapped target reports success,
 * starts the target and then marks the plugin started. A failing install reports failure and
 * finishes the page without starting anything. The activity map is shared static state, so it is
 * cleared after every test.
 */
package app.applink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import featureconfig.FeatureConfig;
import installer.InstallDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLinkInterceptorTest {

    /** A page that hands every hook to AppLinkInterceptor's defaults and records what it was asked. */
    private static final class Page implements AppLinkPage {
        /**
         * A real Robolectric activity, so started intents and the finished state can be read
         * through its shadow.
         */
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String target;
        /**
         * Names of the recorded hooks in call order; the tests compare this as a whole list, so
         * both order and count matter.
         */
        final List<String> calls = new ArrayList<>();

        Page(String target) {
            this.target = target;
        }

        @Override public String resolvePluginName(String t) { return AppLinkInterceptor.resolvePluginName(this, t); }
        @Override public String getTargetClassName() { return target; }
        @Override public Activity getActivity() { return activity; }
        /**
         * Fixed answers shared by every page: no loading timeout, not installed, plugin ready.
         */
        @Override public long getLoadingTimeout() { return 0; }
        @Override public boolean isInstalled() { return false; }
        @Override public boolean isPluginReady() { return true; }
        @Override public void runAction(InstallDialog.InstallDialogResult r) { AppLinkInterceptor.runAction(this, r); }
        @Override public void showLoadingPage() { }
        @Override public boolean canHandle(Intent intent) { return AppLinkInterceptor.canHandle(this, intent); }
        @Override public void markPluginStarted() { calls.add("markPluginStarted"); }
        @Override public Intent createIntent() { return new Intent(); }
        @Override public void installInBackground() { AppLinkInterceptor.waitForBackgroundInstall(this); }
        @Override public boolean canShowLoadingPage() { return AppLinkInterceptor.canShowLoadingPage(this); }
        @Override public void onLoadingSuccess() { calls.add("onLoadingSuccess"); }
        @Override public void onLoadingFailure() { calls.add("onLoadingFailure"); }
        /**
         * Runs the task at once and ignores the delay, so delayed work completes inside the step
         * that posted it.
         */
        @Override public void postDelayed(Runnable runnable, long delayMillis) { runnable.run(); }
        @Override public void installWithLoadingPage() { AppLinkInterceptor.installWithLoadingPage(this); }
        @Override public void finishActivity() { calls.add("finishActivity"); }
        /**
         * Records "start" before delegating, which puts it ahead of markPluginStarted in the
         * expected list.
         */
        @Override public void startTargetActivity(Activity a) { calls.add("start"); AppLinkInterceptor.startPluginActivity2(this, a); }
    }

    @After
    public void clearFeatures() {
        FeatureConfig.mFeatureSource.getConfig().getActivityMap().clear();
    }

    @Test
    public void installSuccessStartsTheTargetAndAnInstallErrorFinishesThePage() {
        FeatureConfig.mFeatureSource.getConfig().getActivityMap().put("im_plugin", Arrays.asList("im.ChatActivity"));
        // The "absent" feature points at x.Missing; the second half of the test expects installing
        // that target to fail.
        FeatureConfig.mFeatureSource.getConfig().getActivityMap().put("absent", Arrays.asList("x.Missing"));

        Page page = new Page("im.ChatActivity");
        page.installInBackground();
        // Runs everything posted to the main looper, so the recorded calls are complete before
        // they are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onLoadingSuccess", "start", "markPluginStarted"), page.calls);
        // The started intent names the target class, showing that the page's own activity launched
        // it.
        Intent started = shadowOf(page.activity).getNextStartedActivity();
        assertEquals("im.ChatActivity", started.getComponent().getClassName());

        Page failing = new Page("x.Missing");
        failing.installInBackground();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onLoadingFailure", "finishActivity"), failing.calls);
        // On failure no activity is started, only onLoadingFailure and finishActivity are
        // recorded.
        assertNull(shadowOf(failing.activity).getNextStartedActivity());
    }

    @Test
    public void aTargetOutsideEveryFeatureHasNoPluginAndALoadingPageNeedsALiveActivity() {
        FeatureConfig.mFeatureSource.getConfig().getActivityMap().put("feature", Arrays.asList("a.B"));
        Page page = new Page("a.C");
        // a.B is listed under "feature", while a.C is listed under no feature, so resolving a.C
        // gives null.
        assertEquals("feature", page.resolvePluginName("a.B"));
        assertNull(page.resolvePluginName("a.C"));
        assertTrue(page.canShowLoadingPage());
        // Once the activity is finishing, canShowLoadingPage turns false.
        page.activity.finish();
        assertTrue(!page.canShowLoadingPage());
    }
}
