/*
 * Builds each state view in code, without layout resources. Both views start from the same
 * full-size vertical column that centres its content. getLoadingView adds only a spinner.
 * getErrorView stacks a message, a retry control and a close control, and wires them to the
 * listeners given at construction.
 */
package state;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kuaishou.krn.model.LaunchModel;

import container.KrnStateView;

/**
 * The plain state views of a KRN page: a spinner while it loads; on an error a message with a
 * retry button (and a close button).
 */
public class DefaultKrnStateView implements KrnStateView {
    public final LaunchModel launchModel;
    public final View.OnClickListener retryListener;
    public final View.OnClickListener closeListener;

    public DefaultKrnStateView(LaunchModel launchModel, View.OnClickListener retryListener,
            View.OnClickListener closeListener) {
        this.launchModel = launchModel;
        this.retryListener = retryListener;
        this.closeListener = closeListener;
    }

    @Override
    public View getLoadingView(ViewGroup parent) {
        LinearLayout layout = column(parent);
        layout.addView(new ProgressBar(parent.getContext()));
        return layout;
    }

    /**
     * Children are added top to bottom: message, then retry, then close. Reordering the addView
     * calls reorders them on screen.
     */
    @Override
    public View getErrorView(ViewGroup parent, Throwable error) {
        LinearLayout layout = column(parent);
        TextView message = new TextView(parent.getContext());
        message.setText("页面加载失败");
        message.setTextColor(Color.DKGRAY);
        layout.addView(message);
        TextView retry = new TextView(parent.getContext());
        retry.setText("重试");
        retry.setTextColor(Color.WHITE);
        retry.setBackgroundColor(0xFFFE3666);
        retry.setPadding(40, 16, 40, 16);
        // Every build of the error view attaches the same two listener instances, as they were
        // passed in.
        retry.setOnClickListener(retryListener);
        layout.addView(retry);
        TextView close = new TextView(parent.getContext());
        close.setText("关闭");
        close.setTextColor(Color.DKGRAY);
        close.setPadding(40, 16, 40, 16);
        close.setOnClickListener(closeListener);
        layout.addView(close);
        return layout;
    }

    /**
     * Uses plain ViewGroup.LayoutParams to fill the parent's width and height, and the parent
     * converts them to its own params type when the view is added. The parent is used here only
     * for its context; the column is not attached to it.
     */
    private static LinearLayout column(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
