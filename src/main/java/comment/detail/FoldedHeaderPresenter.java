/*
 * Styles the folded-comments header title when its view is bound; no other lifecycle method is
 * overridden. A missing title view or paint is tolerated at each step. The call is first offered
 * to PatchProxy, which ends it early when handled.
 */
package comment.detail;

import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import app.util3.ResUtil;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import comment.style.CommentStyle;
import comment.utils.CommentStyleUtils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import util.ViewBinder;

public final class FoldedHeaderPresenter extends PresenterV2 {
    @Override
    public void doBindView(@NotNull View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, FoldedHeaderPresenter.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        TextView titleView = (TextView) ViewBinder.findView(rootView, R.id.folded_comment_header_title);
        if (titleView != null) {
            TextPaint paint = titleView.getPaint();
            if (paint != null) {
                // Fake bold is set through the paint: on for light backgrounds and off for dark
                // ones.
                paint.setFakeBoldText(!CommentStyle.isDarkBackground());
            }
        }
        // Dark or immersive styles use the selected-text color pair, and any other style uses the
        // folded-header pair. Each pair is passed as night and day resources to selectColorRes,
        // and the chosen id is resolved by ResUtil.getColor.
        if (CommentStyle.isDarkBackground() || CommentStyle.isImmersiveMode()) {
            if (titleView != null) {
                titleView.setTextColor(ResUtil.getColor(CommentStyleUtils.selectColorRes(getContext(), R.color.comment_selected_text_night, R.color.comment_selected_text_day)));
                return;
            }
            return;
        }
        if (titleView != null) {
            titleView.setTextColor(ResUtil.getColor(CommentStyleUtils.selectColorRes(getContext(), R.color.comment_folded_header_night, R.color.comment_folded_header_day)));
        }
    }
}
