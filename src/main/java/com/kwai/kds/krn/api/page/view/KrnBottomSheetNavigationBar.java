/*
 * Builds the whole bar in code in the constructor: one padded frame holds a start-aligned row, an
 * end-aligned row and a single-line title centred over both. Every button starts GONE except the
 * close icon, and bindButton later shows or hides each slot from a NavBarConfig.Button. All taps
 * go through the one listener field, which is read at tap time, so the listener may be set before
 * or after buttons are bound. setNavigationConfig only stores the config; nothing in the bar
 * redraws from it.
 */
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

import me1.NavBarConfig;
import util.ActivityUtils;
import util.StringUtils;

/**
 * The navigation bar of a full-screen KRN bottom sheet: the close icon and two buttons on the
 * left, three buttons on the right (hidden until a page shows them) and the page's title centred
 * between them.
 */
public class KrnBottomSheetNavigationBar extends FrameLayout {
    /**
     * Padded by 16dp on the left and right only; both rows and the title are its children, so they
     * all sit inside that inset.
     */
    public final FrameLayout contentLayout;
    /** The close icon. */
    public final KrnNavIconView leftStartView;
    public final ImageView leftMiddleView;
    public final ImageView leftEndView;
    public final ImageView rightStartView;
    public final ImageView rightMiddleView;
    public final ImageView rightEndView;
    public final TextView titleView;
    /** The settings of the page the bar shows. */
    public NavBarConfig pageState;
    /**
     * Shared by the close icon and every bound button; while null, taps do nothing.
     */
    private OnNavigateClickListener navigateClickListener;

    /** Hears taps on the close icon (button null) and on the page's buttons. */
    public interface OnNavigateClickListener {
        void onNavigateClick(View view, NavBarConfig.Button button);
    }

    public KrnBottomSheetNavigationBar(Context context) {
        this(context, null);
    }

    public KrnBottomSheetNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted from dp to pixels so the inset has the same physical size on any screen
        // density.
        int padding = ActivityUtils.dip2px(context, 16.0f);
        contentLayout = new FrameLayout(context);
        contentLayout.setPadding(padding, 0, padding, 0);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The rows are added before the title, so the title draws on top wherever they overlap.
        LinearLayout left = side(Gravity.START | Gravity.CENTER_VERTICAL);
        // Inner buttons keep one gap from their outer neighbour.
        int gap = getResources().getDimensionPixelSize(R.dimen.krn_nav_bar_item_gap);
        leftStartView = new KrnNavIconView(context);
        addButton(left, leftStartView, 0, 0);
        // addButton hides every button it adds, so this call must come after it; swapped, the
        // close icon would stay GONE.
        leftStartView.setVisibility(View.VISIBLE);
        leftStartView.setOnClickListener(view -> {
            if (navigateClickListener != null) {
                // The close icon reports a null button, which is how a listener tells it apart
                // from a page button.
                navigateClickListener.onNavigateClick(view, null);
            }
        });
        // Left row spacing comes from start margins: close(0), middle(gap), end(gap), giving
        // close, gap, middle, gap, end.
        leftMiddleView = button(left, gap, 0);
        leftEndView = button(left, gap, 0);
        LinearLayout right = side(Gravity.END | Gravity.CENTER_VERTICAL);
        // Right row spacing comes from end margins: start(gap), middle(gap), end(0), so the last
        // button touches the padding.
        rightStartView = button(right, 0, gap);
        rightMiddleView = button(right, 0, gap);
        rightEndView = button(right, 0, 0);
        titleView = new TextView(context);
        // Long titles stay on one line and are cut with an ellipsis at the end.
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        contentLayout.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Full height and only as wide as its buttons; the gravity places the row at one side, and its
     * children are centred vertically inside it.
     */
    private LinearLayout side(int gravity) {
        LinearLayout side = new LinearLayout(getContext());
        side.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.addView(side, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return side;
    }

    private ImageView button(LinearLayout side, int marginStart, int marginEnd) {
        ImageView button = new ImageView(getContext());
        addButton(side, button, marginStart, marginEnd);
        return button;
    }

    /**
     * Each button is a 24dp square; because LinearLayout skips GONE children, a hidden button
     * takes no space and adds no margin.
     */
    private void addButton(LinearLayout side, ImageView button, int marginStart, int marginEnd) {
        button.setVisibility(View.GONE);
        int size = ActivityUtils.dip2px(getContext(), 24.0f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMarginStart(marginStart);
        params.setMarginEnd(marginEnd);
        side.addView(button, params);
    }

    public KrnNavIconView getCloseIconView() {
        return leftStartView;
    }

    /**
     * Slots are counted from the close icon, so the first left button is the middle slot and the
     * second is the end slot.
     */
    public ImageView getLeftFirstButton() {
        return leftMiddleView;
    }

    public ImageView getLeftSecondButton() {
        return leftEndView;
    }

    /**
     * On the right, the slots are numbered from start to end.
     */
    public ImageView getRightFirstButton() {
        return rightStartView;
    }

    public ImageView getRightSecondButton() {
        return rightMiddleView;
    }

    public ImageView getRightThirdButton() {
        return rightEndView;
    }

    public NavBarConfig getNavigationConfig() {
        return pageState;
    }

    /**
     * Only stores the config; buttons change only through bindButton.
     */
    public void setNavigationConfig(NavBarConfig config) {
        pageState = config;
    }

    /**
     * Replaces any earlier listener; null stops all callbacks.
     */
    public void setOnNavigateClickListener(OnNavigateClickListener listener) {
        navigateClickListener = listener;
    }

    /** Shows the button in the view, or hides the view for none; a tap goes to the listener. */
    public void bindButton(ImageView view, NavBarConfig.Button button) {
        // Clearing the click listener as well stops the hidden view from still reporting an old
        // button.
        if (button == null) {
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // An id of null gives an empty description.
        view.setContentDescription(StringUtils.emptyIfNull(button.id));
        // The lambda captures this button, so binding again replaces it.
        view.setOnClickListener(clicked -> {
            if (navigateClickListener != null) {
                navigateClickListener.onNavigateClick(clicked, button);
            }
        });
    }
}
