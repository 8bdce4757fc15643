/*
 * Builds the forward operation list for a photo model and checks its layout. With the constructor
 * flag true there are five entries: the first two wrap the forwards that the WechatForward
 * companion returns for false and for true, and the fifth is a ForwardShare. With the flag false,
 * a CopyLinkOperation sits at index five.
 */
package share.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.share.OperationModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.share.forward.WechatForward;
import app.share2.CopyLinkOperation;
import app.share4.ShareOperation;
import share.forward2.ForwardShare;
import sticker.WeChatForwardChannel;

@RunWith(RobolectricTestRunner.class)
public class ForwardOperationsTest {

    @Test
    public void hidingInstantShareLeavesTheFivePlatformsWithoutCopyLink() {
        // The model carries no feed, because only the types and order of the list are checked.
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, null);
        List<ShareOperation> operations = new ForwardOperations(true).createOperations(model);
        assertEquals(5, operations.size());
        WeChatForwardChannel moments = (WeChatForwardChannel) operations.get(0);
        // assertSame, not equals: the channel must hold the very instance the companion hands out,
        // so forwardFor has to return shared instances.
        assertSame(WechatForward.companion.forwardFor(false), moments.getForward());
        // The channel's sort order must be the one its forward reports.
        assertEquals(moments.getForward().getOrder(), moments.getOrder());
        assertSame(WechatForward.companion.forwardFor(true), ((WeChatForwardChannel) operations.get(1)).getForward());
        assertTrue(operations.get(4) instanceof ForwardShare);

        // With the flag false the list has at least six entries, and the sixth is the copy-link
        // operation.
        assertTrue(new ForwardOperations(false).createOperations(model).get(5) instanceof CopyLinkOperation);
    }
}
