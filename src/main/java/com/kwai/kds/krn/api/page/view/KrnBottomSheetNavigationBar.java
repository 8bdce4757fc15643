package com.kwai.kds.krn.api.page.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;

import krnmodel.KrnPageConfig;
import util.ActivityUtils;

/**
 * The navigation bar of a full-screen KRN bottom sheet: up to three buttons on each side (hidden
 * until a page shows them) and the page's title centred between them.
 */
public class KrnBottomSheetNavigationBar extends FrameLayout {
    public final FrameLayout contentLayout;
    public final ImageView leftStartView;
    public final ImageView leftMiddleView;
    public final ImageView leftEndView;
    public final ImageView rightStartView;
    public final ImageView rightMiddleView;
    public final ImageView rightEndView;
    public final TextView titleView;
    /** The settings of the page the bar shows. */
    public KrnPageConfig pageState;

    public KrnBottomSheetNavigationBar(Context context) {
        this(context, null);
    }

    public KrnBottomSheetNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = ActivityUtils.dip2px(context, 16.0f);
        contentLayout = new FrameLayout(context);
        contentLayout.setPadding(padding, 0, padding, 0);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout left = side(Gravity.START | Gravity.CENTER_VERTICAL);
        // Inner buttons keep one gap from their outer neighbour.
        int gap = getResources().getDimensionPixelSize(R.dimen.krn_nav_bar_item_gap);
        leftStartView = button(left, 0, 0);
        leftMiddleView = button(left, gap, 0);
        leftEndView = button(left, gap, 0);
        LinearLayout right = side(Gravity.END | Gravity.CENTER_VERTICAL);
        rightStartView = button(right, 0, gap);
        rightMiddleView = button(right, 0, gap);
        rightEndView = button(right, 0, 0);
        titleView = new TextView(context);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        contentLayout.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private LinearLayout side(int gravity) {
        LinearLayout side = new LinearLayout(getContext());
        side.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.addView(side, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return side;
    }

    private ImageView button(LinearLayout side, int marginStart, int marginEnd) {
        ImageView button = new ImageView(getContext());
        button.setVisibility(View.GONE);
        int size = ActivityUtils.dip2px(getContext(), 24.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMarginStart(marginStart);
        params.setMarginEnd(marginEnd);
        side.addView(button, params);
        return button;
    }
}
