/*
 * Builds a white vertical panel holding a header and three wheel columns, then places it at the
 * bottom of a FrameLayout. That frame is shown either in a Dialog or added straight to the given
 * container over a half-transparent black backdrop. The showing flag guards show and dismiss, so
 * repeated calls do nothing. closed clears that flag and tells the dismiss listener; it runs from
 * the dialog's dismiss callback, or, without a dialog, right after the frame is removed. Submit
 * passes the three wheels' current indices to the item listener before the picker closes.
 */
package wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.kuaishou.llmerchant.R;

import java.util.List;

import config.PickerParams;
import listener.OnDismissListener;
import listener.OnWheelItemListener;
import style.PickerTextListener;

/**
 * Stand-in of the wheel-picker library's (not served) options picker: a panel at the bottom of
 * the page (or in a dialog) with a header (cancel, title, submit) and up to three wheel columns
 * (ids options1 to options3). Submit reports each column's index, then the picker closes.
 */
public class PickerView {
    /** The panel: header and the wheel columns. */
    public final View view;
    public final PickerViews views;

    private final ViewGroup container;
    private final FrameLayout root;
    private final PickerParams params;
    private final Dialog dialog;
    private OnDismissListener dismissListener;
    private boolean showing;

    /** The header's texts: cancel, title and submit. */
    public final TextView cancelView;
    public final TextView titleView;
    public final TextView submitView;

    public PickerView(Context activity, ViewGroup container, boolean cancelable, boolean useDialogStyle,
                      String headerText, PickerParams params, OnWheelItemListener itemListener,
                      PickerTextListener textListener) {
        this(activity, container, cancelable, useDialogStyle, headerText, 0, params, itemListener, textListener);
    }

    /** With a header layout (not 0), the header is that layout, its texts found by id btnCancel, tvTitle, btnSubmit. */
    public PickerView(Context activity, ViewGroup container, boolean cancelable, boolean useDialogStyle,
                      String headerText, int headerLayout, PickerParams params, OnWheelItemListener itemListener,
                      PickerTextListener textListener) {
        this.container = container;
        this.params = params;
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        TextView cancel;
        TextView title;
        TextView submit;
        if (headerLayout != 0) {
            View header = LayoutInflater.from(activity).inflate(headerLayout, panel, false);
            cancel = header.findViewById(R.id.btnCancel);
            title = header.findViewById(R.id.tvTitle);
            submit = header.findViewById(R.id.btnSubmit);
            title.setText(headerText);
            panel.addView(header);
        } else {
            LinearLayout header = new LinearLayout(activity);
            cancel = headerText(activity, "取消", Gravity.START);
            title = headerText(activity, headerText, Gravity.CENTER);
            submit = headerText(activity, "确定", Gravity.END);
            header.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
            header.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            panel.addView(header);
        }
        cancelView = cancel;
        titleView = title;
        submitView = submit;
        LinearLayout columns = new LinearLayout(activity);
        views = new PickerViews(column(activity, columns, R.id.options1), column(activity, columns, R.id.options2),
                column(activity, columns, R.id.options3));
        panel.addView(columns);
        view = panel;
        if (textListener != null) {
            textListener.apply(title, cancel, submit);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            itemListener.onItemSelected(views.wheel1.getCurrentItem(), views.wheel2.getCurrentItem(),
                    views.wheel3.getCurrentItem(), v);
            dismiss();
        });
        root = new FrameLayout(activity);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (useDialogStyle) {
            dialog = new Dialog(activity);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(d -> closed());
        } else {
            dialog = null;
            root.setBackgroundColor(0x80000000);
            if (cancelable) {
                root.setOnClickListener(v -> dismiss());
            }
        }
    }

    private static TextView headerText(Context activity, String text, int gravity) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(gravity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static WheelView column(Context activity, LinearLayout columns, int id) {
        WheelView wheel = new WheelView(activity);
        wheel.setId(id);
        columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** The dialog the picker shows in, or null when it shows on the page. */
    public Dialog getDialog() {
        return dialog;
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Linked data (see PickerViews.setLinkedData), starting on the options' indices. */
    public void setPickerData(List<?> first, List<?> second, List<?> third) {
        views.setLinkedData(first, second, third);
        views.select(params.option1, params.option2, params.option3);
    }

    public void changeWheel(int option1, int option2, int option3) {
        views.select(option1, option2, option3);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (dialog != null) {
            dialog.setContentView(root);
            dialog.show();
        } else {
            container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        } else {
            container.removeView(root);
            closed();
        }
    }

    private void closed() {
        showing = false;
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }
}
