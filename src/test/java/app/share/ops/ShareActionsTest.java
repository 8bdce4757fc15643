/*
 * Checks that ShareHost is a PostPlugin, and that ShareActions.prepare and bindShareButton accept
 * null as their first argument and set no click listener on either view.
 */
package app.share.ops;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import app.util3.PostPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareActionsTest {

    @Test
    public void shareHostIsAPostPluginAndBindingItsButtonChangesNothing() {
        assertTrue(PostPlugin.class.isAssignableFrom(ShareHost.class));
        // Plain views on the application context; hasOnClickListeners below shows whether anything
        // was attached to them.
        View shareView = new View(RuntimeEnvironment.getApplication());
        Button shareButton = new Button(RuntimeEnvironment.getApplication());

        ShareActions.prepare(null);
        ShareActions.bindShareButton(null, shareView, shareButton);

        assertFalse(shareView.hasOnClickListeners());
        assertFalse(shareButton.hasOnClickListeners());
    }
}
