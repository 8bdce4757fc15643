package app.util3;

import android.content.Context;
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

/**
 * Builds a dialog body in code: a vertical root with a title, scrollable content and a row of two
 * buttons. No click listeners are set here. Callers find the buttons by R.id.cancel_button and
 * R.id.post_button.
 */
public final class DialogViewFactory {
    @NotNull
    public final View createView(
            @NotNull Context context,
            @NotNull String title,
            @NotNull String content,
            @NotNull String postButtonText) {
        // All arguments are checked before any view is created.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(postButtonText, "postButtonText");
        LinearLayout root = new LinearLayout(context);
        root.setBackgroundResource(2131231959);
        root.setGravity(1);
        root.setOrientation(1);
        root.setPadding(0, ResUtil.getDimensionPixelSize(2131165439), 0, 0);
        // Width comes from a dimension resource; height -2 wraps the content.
        root.setLayoutParams(
                new ViewGroup.LayoutParams(ResUtil.getDimensionPixelSize(2131165670), -2));
        TextView titleView = new TextView(context);
        titleView.setGravity(3);
        titleView.setTextColor(ResUtil.getColor(2131101199));
        // Unit 0 is pixels, which matches getDimensionPixelSize. Passing the same number as sp
        // would scale it a second time.
        titleView.setTextSize(0, ResUtil.getDimensionPixelSize(2131166910));
        titleView.setText(title);
        titleView.setPadding(
                ResUtil.getDimensionPixelSize(2131165439),
                0,
                ResUtil.getDimensionPixelSize(2131165439),
                ResUtil.getDimensionPixelSize(2131165464));
        root.addView(titleView, new LinearLayout.LayoutParams(-1, -2));
        // A horizontal scroller wraps a vertical ScrollView so long content can scroll both ways.
        // The content height is a fixed dimension.
        HorizontalScrollView contentLayout = new InterceptHorizontalScrollView(context);
        contentLayout.setScrollBarSize(ResUtil.getDimensionPixelSize(2131165696));
        contentLayout.setScrollBarStyle(0);
        contentLayout.setPadding(ResUtil.getDimensionPixelSize(2131165480), 0, 0, 0);
        ScrollView contentScroll = new ScrollView(context);
        contentScroll.setScrollBarStyle(0);
        TextView contentText = new TextView(context);
        contentText.setGravity(3);
        contentText.setPadding(
                ResUtil.getDimensionPixelSize(2131165439),
                0,
                ResUtil.getDimensionPixelSize(2131165588),
                0);
        contentText.setIncludeFontPadding(false);
        contentText.setText(content);
        contentText.setTextColor(ResUtil.getColor(2131105254));
        contentText.setTextSize(0, ResUtil.getDimensionPixelSize(2131166910));
        contentScroll.addView(contentText);
        contentLayout.addView(
                contentScroll, new LinearLayout.LayoutParams(-1, ResUtil.getDimensionPixelSize(2131165714)));
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(-1, -1);
        contentLp.topMargin = ResUtil.getDimensionPixelSize(2131165464);
        Unit unit = Unit.INSTANCE;
        root.addView(contentLayout, contentLp);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(0);
        Button cancelBtn = new Button(context);
        cancelBtn.setId(R.id.cancel_button);
        cancelBtn.setBackgroundResource(2131231969);
        cancelBtn.setGravity(17);
        cancelBtn.setPadding(
                ResUtil.getDimensionPixelSize(2131165611),
                0,
                ResUtil.getDimensionPixelSize(2131165611),
                0);
        cancelBtn.setSingleLine(true);
        cancelBtn.setText("取消");
        cancelBtn.setTextColor(ResUtil.getColor(2131105254));
        cancelBtn.setTextSize(0, ResUtil.getDimensionPixelSize(2131166910));
        // Width 0 with weight 1 on both buttons splits the row equally once the divider takes its
        // fixed width.
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(0, -1);
        cancelLp.weight = 1.0f;
        buttons.addView(cancelBtn, cancelLp);
        View divider = new View(context);
        divider.setBackgroundResource(2131101815);
        int dividerWidth = ResUtil.getDimensionPixelSize(2131165611);
        buttons.addView(divider, new LinearLayout.LayoutParams(dividerWidth, -1));
        Button postBtn = new Button(context);
        postBtn.setId(R.id.post_button);
        postBtn.setBackgroundResource(2131231969);
        postBtn.setGravity(17);
        postBtn.setPadding(
                ResUtil.getDimensionPixelSize(2131165611),
                0,
                ResUtil.getDimensionPixelSize(2131165611),
                0);
        postBtn.setSingleLine(true);
        postBtn.setText(postButtonText);
        postBtn.setTextColor(ResUtil.getColor(2131105254));
        postBtn.setTextSize(0, ResUtil.getDimensionPixelSize(2131166910));
        LinearLayout.LayoutParams postLp = new LinearLayout.LayoutParams(0, -1);
        postLp.weight = 1.0f;
        buttons.addView(postBtn, postLp);
        int buttonHeight = ResUtil.getDimensionPixelSize(2131165711);
        // The buttons are added last, so they sit below the content in the vertical root.
        root.addView(buttons, new LinearLayout.LayoutParams(-1, buttonHeight));
        return root;
    }

    @NotNull
    public static final DialogViewFactory instance = new DialogViewFactory();
}
