/*
 * Builds the fixed set of forward share operations for a share panel: two WeChat forward channels,
 * two consumed forward operations, one general forward share and an optional copy-link entry. Each
 * of the first five gets its own transformer singleton, and all five singletons end in the same
 * forward transformer factory.
 */
package share.platform;

import com.velbeno.gifshow.share.OperationFactoryAdapter;
import com.velbeno.gifshow.share.OperationModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.share2.CopyLinkOperation;

import app.share4.ShareOperation;

import share.forward.ConsumedForwardOperation;

import share.forward2.ForwardShare;

import sticker.WeChatForwardChannel;

import kotlin.collections.CollectionsKt;

public final class ForwardOperations extends OperationFactoryAdapter {
    /**
     * When true, the copy-link entry is dropped from every list this factory creates, leaving five
     * operations.
     */
    public final boolean hideInstantShare;

    public ForwardOperations(boolean hideInstantShare) {
        super(null, 1, null);
        this.hideInstantShare = hideInstantShare;
    }

    @Override
    @NotNull
    public List<ShareOperation> createOperations(@NotNull OperationModel model) {
        // Null entries are left out of the resulting list.
        return CollectionsKt.listOfNotNull(new ShareOperation[]{
                new WeChatForwardChannel(false, null, 0, ForwardTransformerOne.INSTANCE, 6, null),
                new WeChatForwardChannel(true, null, 0, ForwardTransformerTwo.INSTANCE, 6, null),
                new ConsumedForwardOperation(true, null, 0, ForwardTransformerThree.INSTANCE, 6, null),
                new ConsumedForwardOperation(false, null, 0, ForwardTransformerFour.INSTANCE, 6, null),
                new ForwardShare(null, 0, ForwardTransformerFive.INSTANCE, 3, null),
                hideInstantShare ? null : new CopyLinkOperation(0, 0, null, 7, null)});
    }
}
