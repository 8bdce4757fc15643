/*
 * Checks that ViewHelperKt's attachView and notifyIndexChanged call neither method of the listener
 * passed in, and that attachView throws NullPointerException for a null view. A one-element array
 * serves as a counter that the anonymous listener can change.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tkview.TkViewCallback;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperKtTest {

    @Test
    public void attachViewLeavesTheListenerUntouchedAndRejectsNull() {
        int[] calls = new int[1];
        ViewListener listener = new ViewListener() {
            @Override
            public void onProgress(int state) {
                calls[0]++;
            }

            @Override
            public void onViewAttached(TkViewCallback view) {
                calls[0]++;
            }
        };
        ViewHelperKt.attachView(listener, new TkViewCallback() { });
        ViewHelperKt.notifyIndexChanged(listener, 3);
        // Both calls together must leave the count at zero.
        assertEquals(0, calls[0]);
        try {
            ViewHelperKt.attachView(listener, null);
            fail("a null view passes the not-null check");
        } catch (NullPointerException expected) {
        }
    }
}
