package builder;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import config.PickerParams;
import listener.OnWheelItemListener;
import listener.OnWheelScrollListener;
import style.PickerTextListener;
import wheel.PickerView;

/**
 * Stand-in of the wheel-picker library's (not served) options-picker builder.
 */
public class PickerDialogBuilder {
    public final PickerParams params = new PickerParams();
    public PickerTextListener textListener;

    private final Activity activity;
    private final OnWheelItemListener itemListener;
    private boolean cancelable;
    private ViewGroup container;
    private boolean useDialogStyle;
    private String headerText;
    private OnWheelScrollListener changeListener;

    public PickerDialogBuilder(Activity activity, OnWheelItemListener itemListener) {
        this.activity = activity;
        this.itemListener = itemListener;
    }

    public PickerDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PickerDialogBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public PickerDialogBuilder setUseDialogStyle(boolean useDialogStyle) {
        this.useDialogStyle = useDialogStyle;
        return this;
    }

    public PickerDialogBuilder setHeaderText(String headerText) {
        this.headerText = headerText;
        return this;
    }

    public PickerDialogBuilder setOptionsSelectListener(OnWheelScrollListener listener) {
        this.changeListener = listener;
        return this;
    }

    public PickerView create() {
        PickerView picker = new PickerView(activity, container, cancelable, useDialogStyle, headerText, params,
                itemListener, textListener);
        picker.views.changeListener = changeListener;
        return picker;
    }

    /** The dialog a dialog-style picker shows in: it closes on back only when the picker is cancelable. */
    public void setDialogView(Dialog dialog) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }
}
