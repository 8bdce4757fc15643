/*
 * Checks the bridge helpers through which a page changes its container. YodaTitleBarKt sets the
 * activity title and adds a title button that calls a page function. ShowNormalPageTask clears a
 * web fragment's loading and error flags. The button helper fills only the fields these calls
 * read.
 */
package app.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.yoda.cache.ShowNormalPageTask;

/** A page drives its container through the bridge helpers; a view with no container ignores them. */
@RunWith(RobolectricTestRunner.class)
public class YodaTitleBarKtTest {

    /**
     * A null id or onClick is passed for title-only calls.
     */
    private static ButtonParams button(String id, String text, String onClick) {
        ButtonParams params = new ButtonParams();
        params.mButtonId = id;
        params.mText = text;
        params.mOnClick = onClick;
        return params;
    }

    @Test
    public void pageSetsTheTitleAndATitleButtonThatCallsItsFunction() {
        KwaiYodaWebViewActivity activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                KwaiYodaWebViewActivity.intentBuilder(RuntimeEnvironment.getApplication(), "https://shop.example/orders").build())
                .setup().get();
        // page is the web view inside the activity's fragment, so helper calls on it reach that
        // activity.
        YodaBaseWebView page = activity.getWebViewFragment().getWebView();

        YodaTitleBarKt.setTitle(page, button(null, "Orders", null));
        assertEquals("Orders", activity.getTitle().toString());

        YodaTitleBarKt.addTitleButton(page, button("share", "Share", "onShare"));
        // The test selects menu item id 1 as the button just added, and the fragment then
        // evaluates that button's script.
        activity.getWebViewFragment().onOptionsItemSelected(new RoboMenuItem(1));
        // The script runs through the main looper, so the looper is idled before reading the last
        // evaluated JavaScript.
        shadowOf(Looper.getMainLooper()).idle();
        // The typeof guard makes the call do nothing when the page defines no onShare, and the
        // argument carries the button's id as JSON.
        assertEquals("typeof onShare === 'function' && onShare({\"id\":\"share\"})",
                shadowOf(page).getLastEvaluatedJavascript());

        // A web view built directly has no container, so its title call leaves the activity title
        // as it was.
        YodaTitleBarKt.setTitle(new YodaBaseWebView(activity), button(null, "Other", null));
        assertEquals("Orders", activity.getTitle().toString());
        // hideLoadingPageFallback gives null for this page.
        assertNull(YodaLoadingPageKt.hideLoadingPageFallback(page));
    }

    @Test
    public void showNormalPageLeavesTheLoadingAndErrorStates() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KwaiYodaWebViewFragment fragment = new KwaiYodaWebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("model", new LaunchModel.Builder("https://shop.example/").build());
        fragment.setArguments(arguments);
        // commitNow attaches the fragment synchronously, so its web view exists before the task
        // runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The error flag is set first, so the task has something to clear.
        fragment.setErrorState(true);

        // The task is run directly on the test thread rather than posted.
        new ShowNormalPageTask(fragment.getWebView()).run();

        assertFalse(fragment.loadingState);
        assertFalse(fragment.errorState);
    }
}
