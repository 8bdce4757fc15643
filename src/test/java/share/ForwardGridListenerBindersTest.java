/*
 * Checks that ShareFragmentHolder passes its share filter, banner listener and dialog listener on
 * to the forward grid fragment once one is set, and does nothing while there is no grid.
 */
package share;

import static org.junit.Assert.assertSame;

import com.kwai.framework.krn.bridges.share.ShareBridgeSession;
import com.velbeno.gifshow.share.widget.ForwardGridSectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.share4.ShareElementListener;
import sharecallback.ShareDialogListener;
import sharepanel.ShareFragmentHolder;

@RunWith(RobolectricTestRunner.class)
public class ForwardGridListenerBindersTest {

    @Test
    public void panelListenersReachTheForwardGridOnceItExists() {
        ShareFragmentHolder holder = new ShareFragmentHolder();
        ShareClickHandler filter = new ShareClickHandler(new ShareBridgeSession());
        ShareLogger logger = new ShareLogger(new ShareBridgeSession());
        ShareDialogListener dialogListener = new ShareDialogListener() {};

        // No grid yet: nothing to set, nothing thrown.
        holder.setShareFilter(filter);

        ForwardGridSectionFragment grid = new ForwardGridSectionFragment();
        holder.forwardGridFragment = grid;
        // Set again now that the grid exists, because the earlier call had no grid to reach.
        holder.setShareFilter(filter);
        holder.setBannerListener(logger);
        holder.setDialogListener(dialogListener);
        // Passing null leaves the grid's banner listener as it was, as the assertion below shows.
        holder.setBannerListener(null);

        assertSame(filter, grid.shareFilter);
        assertSame(logger, grid.bannerListener);
        assertSame(dialogListener, grid.dialogListener);
    }
}
