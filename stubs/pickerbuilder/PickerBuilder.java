package pickerbuilder;

import android.content.Context;
import android.view.ViewGroup;

import citypicker.CityPickerView;
import config.PickerParams;
import listener.OnWheelItemListener;
import listener.OnWheelScrollListener;

/**
 * Stand-in of the wheel-picker library's (not served) options-picker builder with a header layout,
 * as the city picker uses it. It builds the wheel stand-in (wheel.PickerView): header layout, header
 * colours, starting indices, cancel on outside tap, dialog style and the change listener take
 * effect; the wheel styling values (line spacing, text offsets, visible rows, options' text size,
 * spacing, highlight and divider) are kept, as the stand-in wheel draws one plain style.
 */
public class PickerBuilder {
    /** The wheels' options. */
    public static class Options {
        public int selectedOption1;
        public int selectedOption2;
        public int highlightColor;
        public int dividerType;
        public int itemTextSize;
        public int itemSpacing;
    }

    public final Options options = new Options();

    private final Context context;
    private final OnWheelItemListener selectListener;
    private int layoutRes;
    private CustomLayoutListener layoutListener;
    private Integer submitColor;
    private Integer cancelColor;
    private Integer titleColor;
    private boolean outsideCancelable = true;
    private ViewGroup decorView;
    private OnWheelScrollListener changeListener;
    private boolean dialog;
    public int[] textOffsets = new int[3];
    public float lineSpacing = 1.6F;
    public int visibleItemCount = 7;

    public PickerBuilder(Context context, OnWheelItemListener selectListener) {
        this.context = context;
        this.selectListener = selectListener;
    }

    public PickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener listener) {
        this.layoutRes = layoutRes;
        this.layoutListener = listener;
        return this;
    }

    public PickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public PickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public PickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public PickerBuilder setOutsideCancelable(boolean cancelable) {
        outsideCancelable = cancelable;
        return this;
    }

    public PickerBuilder setTextOffsets(int first, int second, int third) {
        textOffsets = new int[] {first, second, third};
        return this;
    }

    public PickerBuilder setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    public PickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public PickerBuilder setSelectChangeListener(OnWheelScrollListener listener) {
        changeListener = listener;
        return this;
    }

    public PickerBuilder setDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public PickerBuilder setVisibleItemCount(int count) {
        visibleItemCount = count;
        return this;
    }

    /** The picker: header colours first, then the custom-layout hook on the panel. */
    public CityPickerView build() {
        PickerParams params = new PickerParams();
        params.option1 = options.selectedOption1;
        params.option2 = options.selectedOption2;
        CityPickerView picker = new CityPickerView(context, decorView, outsideCancelable, dialog, layoutRes, params,
                selectListener);
        picker.views.changeListener = changeListener;
        if (submitColor != null) {
            picker.submitView.setTextColor(submitColor);
        }
        if (cancelColor != null) {
            picker.cancelView.setTextColor(cancelColor);
        }
        if (titleColor != null) {
            picker.titleView.setTextColor(titleColor);
        }
        if (layoutListener != null) {
            layoutListener.customLayout(picker.view);
        }
        return picker;
    }
}
