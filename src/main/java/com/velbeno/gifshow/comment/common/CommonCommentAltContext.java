package com.velbeno.gifshow.comment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.comment.page.CommentPageList;
import app.comment.presenter.CommentResultApplierAlt;
import app.comment.presenter.EmptyImageUpdater;
import app.comment.presenter.EmptyResTextUpdater;
import app.comment.presenter.EmptySubTextUpdater;
import app.comment.presenter.EmptyTextUpdater;
import app.comment.presenter.EmptyTextUpdaterAlt;
import app.pagelist.CommentPageBase;
import app.util3.NullSafeUtils;

import com.kuaishou.llmerchant.R;

import java.util.function.Supplier;

/**
 * The comment page context that also shows the empty state: when a loaded page list holds no
 * comment, the empty image, text and sub text are filled from the tips config.
 */
public class CommonCommentAltContext extends CommonCommentContext {
    public final EmptyViews emptyViews;
    public final Config config;

    /** The empty state's views, looked up when used. */
    public static class EmptyViews {
        public final Supplier<ImageView> emptyImage;
        public final Supplier<TextView> emptyText;
        public final Supplier<TextView> emptySubText;

        public EmptyViews(View root) {
            emptyImage = () -> root.findViewById(R.id.comment_empty_image);
            emptyText = () -> root.findViewById(R.id.comment_empty_text);
            emptySubText = () -> root.findViewById(R.id.comment_empty_sub_text);
        }
    }

    public static class Config {
        public TipsConfig mTipsConfig = new TipsConfig();
    }

    /** The empty state's image and texts; a text id of 0 keeps the default text. */
    public static class TipsConfig {
        public int mEmptyRes = R.drawable.comment_empty_icon;
        public int mEmptyTextResId;
        public int mEmptySubTextResId;
    }

    public CommonCommentAltContext(View contentView, CommentPageBase pageList, Config config) {
        super(contentView, pageList);
        this.emptyViews = new EmptyViews(contentView);
        this.config = config;
    }

    @Override
    public NullSafeUtils.Consumer newResultApplier() {
        return new CommentResultApplierAlt(this);
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        if (pageList instanceof CommentPageList && ((CommentPageList) pageList).getLoadStatus() != 2
                && ((CommentPageList) pageList).isEmpty()) {
            showEmpty(((CommentPageList) pageList).isCommentEnabled());
        }
    }

    /** Fills the empty state; a page whose comments are closed says so instead. */
    public void showEmpty(boolean commentEnabled) {
        new EmptyImageUpdater(this).run();
        if (!commentEnabled) {
            new EmptyTextUpdaterAlt(this).run();
        } else if (config.mTipsConfig.mEmptyTextResId != 0) {
            new EmptyResTextUpdater(this).run();
        } else {
            new EmptyTextUpdater(this).run();
        }
        if (config.mTipsConfig.mEmptySubTextResId != 0) {
            new EmptySubTextUpdater(this).run();
        }
    }
}
