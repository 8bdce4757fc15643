/*
 * Builds the share panel's platform operations: an in-app forward entry, WeChat in two modes, QQ
 * in two modes, Weibo and an optional copy-link entry, with each processor bound to the given
 * model. The two flags decide which optional entries appear.
 */
package share.platform;

import com.velbeno.gifshow.share.OperationFactoryAdapter;
import com.velbeno.gifshow.share.OperationModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.garnevio.IMForwardOperator;

import app.share.processor.QqShareProcessor;
import app.share.processor.WeChatShareProcessor;
import app.share.processor.WeiboShareProcessor;

import app.share2.CopyLinkOperation;

import app.share4.ShareOperation;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.JvmOverloads;

public final class PlatformOperations extends OperationFactoryAdapter {
    /**
     * When true, the copy-link entry is left out, so the list has six operations instead of seven.
     */
    public final boolean showPlaceholder;
    /**
     * The only constructor sets this to false, so the in-app forward entry is always included.
     */
    public final boolean hideCopyLink;

    @JvmOverloads
    public PlatformOperations(boolean showPlaceholder) {
        super(null, 1, null);
        this.showPlaceholder = showPlaceholder;
        hideCopyLink = false;
    }

    @Override
    @NotNull
    public List<ShareOperation> createOperations(@NotNull OperationModel model) {
        // Null entries are left out of the resulting list.
        return CollectionsKt.listOfNotNull(new ShareOperation[]{
                hideCopyLink ? null : new IMForwardOperator(null, 0, 3, null),
                new WeChatShareProcessor(false, model, null, 0, 12, null),
                new WeChatShareProcessor(true, model, null, 0, 12, null),
                new QqShareProcessor(true, model, null, 0, 12, null),
                new QqShareProcessor(false, model, null, 0, 12, null),
                new WeiboShareProcessor(model, null, 0, 6, null),
                showPlaceholder ? null : new CopyLinkOperation(0, 0, null, 7, null)});
    }
}
