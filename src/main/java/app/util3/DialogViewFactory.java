/*
 * Builds, entirely in code, a fixed-width debug dialog body: a vertical LinearLayout holding a
 * title, a content box that scrolls both ways, and a row of two equal-width buttons split by a
 * thin divider. Every dimension and text color is fetched through ResUtil and so resolves against
 * the application context's resources, while the background drawables are loaded through the
 * passed Context by each view. The buttons carry the ids cancel_button and post_button so that
 * code holding the returned view can find them and attach click handling, since none is attached
 * here.
 */
package app.util3;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DialogViewFactory {
    @NotNull
    public final View createView(
            @NotNull Context context,
            @NotNull String title,
            @NotNull String content,
            @NotNull String postButtonText) {
        // Each check throws a NullPointerException naming the parameter before any view is
        // created, so a null argument never produces a half-built layout.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(postButtonText, "postButtonText");
        // Only top padding is set on the root; horizontal insets come from each child's own
        // padding, which lets the button row run edge to edge.
        LinearLayout root = new LinearLayout(context);
        root.setBackgroundResource(R.drawable.debug_dialog_background);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_padding), 0, 0);
        // The width is a fixed pixel size from debug_dialog_width with wrapped height; a container
        // that receives this view may replace these params.
        root.setLayoutParams(
                new ViewGroup.LayoutParams(ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.LEFT);
        titleView.setTextColor(ResUtil.getColor(R.color.debug_dialog_title_text));
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies the size as is
        // instead of scaling it by density a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_text_size));
        titleView.setText(title);
        titleView.setPadding(
                ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_padding),
                0,
                ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_padding),
                ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_title_bottom_padding));
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A vertical ScrollView nested inside a horizontal scroll view lets long unwrapped lines
        // scroll sideways and tall content scroll down within one box.
        HorizontalScrollView contentLayout = new InterceptHorizontalScrollView(context);
        contentLayout.setScrollBarSize(ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_scrollbar_size));
        contentLayout.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        contentLayout.setPadding(ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_content_start_padding), 0, 0, 0);
        ScrollView contentScroll = new ScrollView(context);
        contentScroll.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        TextView contentText = new TextView(context);
        contentText.setGravity(Gravity.LEFT);
        contentText.setPadding(
                ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_padding),
                0,
                ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_content_end_padding),
                0);
        // Dropping font padding keeps the first text line flush with the top of the scroll area.
        contentText.setIncludeFontPadding(false);
        contentText.setText(content);
        contentText.setTextColor(ResUtil.getColor(R.color.debug_dialog_text));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_text_size));
        contentScroll.addView(contentText);
        // The inner ScrollView's height is fixed by debug_dialog_content_height, which caps how
        // much content shows at once; the rest scrolls.
        contentLayout.addView(
                contentScroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_content_height)));
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The title's bottom padding dimension is reused as the gap between title and content.
        contentLp.topMargin = ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_title_bottom_padding);
        Unit unit = Unit.INSTANCE;
        root.addView(contentLayout, contentLp);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelBtn = new Button(context);
        cancelBtn.setId(R.id.cancel_button);
        cancelBtn.setBackgroundResource(R.drawable.debug_dialog_button_background);
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setPadding(
                ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_divider_width),
                0,
                ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_divider_width),
                0);
        cancelBtn.setSingleLine(true);
        // The cancel label is fixed text, while the second button's label comes from
        // postButtonText.
        cancelBtn.setText("取消");
        cancelBtn.setTextColor(ResUtil.getColor(R.color.debug_dialog_text));
        cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_text_size));
        // Width 0 with weight 1 on both buttons shares the width left after the divider equally;
        // e.g. a 300 px row with a 2 px divider gives each button 149 px.
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        cancelLp.weight = 1.0f;
        buttons.addView(cancelBtn, cancelLp);
        View divider = new View(context);
        divider.setBackgroundResource(R.color.debug_dialog_divider);
        // The same dimension also serves as both buttons' horizontal padding.
        int dividerWidth = ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_divider_width);
        buttons.addView(divider, new LinearLayout.LayoutParams(dividerWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        Button postBtn = new Button(context);
        postBtn.setId(R.id.post_button);
        postBtn.setBackgroundResource(R.drawable.debug_dialog_button_background);
        postBtn.setGravity(Gravity.CENTER);
        postBtn.setPadding(
                ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_divider_width),
                0,
                ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_divider_width),
                0);
        postBtn.setSingleLine(true);
        postBtn.setText(postButtonText);
        postBtn.setTextColor(ResUtil.getColor(R.color.debug_dialog_text));
        postBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_text_size));
        LinearLayout.LayoutParams postLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        postLp.weight = 1.0f;
        buttons.addView(postBtn, postLp);
        int buttonHeight = ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_button_height);
        // The row's height is fixed by debug_dialog_button_height, and adding it last places it
        // below the content.
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight));
        return root;
    }

    /**
     * The class holds no state, so this one shared object serves every call.
     */
    @NotNull
    public static final DialogViewFactory instance = new DialogViewFactory();
}
