/*
 * Runs page requests through the router dispatcher and records the result code each request
 * completes with. A URI that no handler takes must complete with 407. When
 * avoidPageNestingByPageUri names a page that is already open, the request must complete with 200.
 * In that case the activity above the page is finished and the page itself stays open, also when
 * its URI holds an encoded plus sign.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import routerequest.RubasPageRequest;

@RunWith(RobolectricTestRunner.class)
public class RouterDispatcherTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Test
    public void uriThatNoHandlerAcceptsCompletesWith407() {
        // The result callback stores only the numeric value of each result.
        RouterDispatcher.startRequest(
                new RubasPageRequest(RuntimeEnvironment.getApplication(), "llmerchant://nowhere"),
                result -> codes.add(result.value));
        assertEquals(List.of(407), codes);
    }

    @Test
    public void openPageIsReachedAgainByItsUri() {
        // The page is created from a VIEW intent carrying its URI, the same URI the request names
        // later.
        Activity shop = Robolectric.buildActivity(Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("llmerchant://shop"))).create().get();
        // Created after the shop page, this activity stands above it and serves as the request's
        // context.
        Activity above = Robolectric.buildActivity(Activity.class).create().get();

        // Uri.encode makes the whole page URI one query value of the outer request.
        RouterDispatcher.startRequest(new RubasPageRequest(above,
                "llmerchant://shop?avoidPageNestingByPageUri=" + Uri.encode("llmerchant://shop")),
                result -> codes.add(result.value));

        assertEquals(List.of(200), codes);
        // Going back to the open page finishes the activity that was above it.
        assertTrue(above.isFinishing());
        assertTrue(!shop.isFinishing());
    }

    @Test
    public void openPageWhoseUriHoldsAnEncodedPlusIsReachedAgainByItsUri() {
        Activity shop = Robolectric.buildActivity(Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("llmerchant://shop?q=a%2Bb"))).create().get();
        Activity above = Robolectric.buildActivity(Activity.class).create().get();

        RouterDispatcher.startRequest(new RubasPageRequest(above,
                "llmerchant://shop?avoidPageNestingByPageUri=" + Uri.encode("llmerchant://shop?q=a%2Bb")),
                result -> codes.add(result.value));

        assertEquals(List.of(200), codes);
        assertTrue(above.isFinishing());
        assertTrue(!shop.isFinishing());
    }
}
