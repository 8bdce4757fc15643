/*
 * Tests ActivityPageHelper against the static route table in RubasRouteResolver. getTargetPageMap
 * turns route-to-page entries into lists of routes for each page. showMessageDialog puts a
 * one-button message dialog into the activity's content view, and clicking its confirm button
 * removes it.
 */
package app.pagehelper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import resolver.RubasRouteResolver;
import router.RouteEntry;

@RunWith(RobolectricTestRunner.class)
public class ActivityPageHelperTest {

    @After
    public void clearRoutes() {
        // pageMap is static and shared by every test in the process, so its entries are cleared
        // after each test.
        RubasRouteResolver.pageMap.clear();
    }

    @Test
    public void routesToOnePageAreGroupedUnderIt() {
        RubasRouteResolver.pageMap.put("a", new RouteEntry("X"));
        RubasRouteResolver.pageMap.put("b", new RouteEntry("X"));
        RubasRouteResolver.pageMap.put("c", new RouteEntry("Y"));

        Map<String, List<String>> pages = new ActivityPageHelper().getTargetPageMap();

        List<String> toX = pages.get("X");
        // The order of routes within a page's list is not part of what is checked, so the list is
        // sorted before comparing.
        Collections.sort(toX);
        assertEquals(Arrays.asList("a", "b"), toX);
        assertEquals(Collections.singletonList("c"), pages.get("Y"));
    }

    @Test
    public void messageDialogShowsTheMessageWithOneConfirmButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new ActivityPageHelper().showMessageDialog(activity, "page stack broken");
        // Runs pending main-looper work so that anything the helper posted has happened before its
        // views are looked up.
        ShadowLooper.idleMainLooper();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("page stack broken", ((TextView) content.findViewById(R.id.content)).getText().toString());
        TextView positive = content.findViewById(R.id.positive);
        assertEquals("确定", positive.getText().toString());
        // With one button only, the negative button stays in the layout but is hidden.
        assertEquals(View.GONE, content.findViewById(R.id.negative).getVisibility());

        positive.performClick();
        ShadowLooper.idleMainLooper();
        // After the click and a looper pass, the dialog's views are no longer found under the
        // content view.
        assertEquals(null, content.findViewById(R.id.positive));
    }
}
