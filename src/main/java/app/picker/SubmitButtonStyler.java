/*
 * Colours the third of the picker's TextViews with the configured submit-button colour; the first
 * two are left as they are.
 */
package app.picker;

import android.graphics.Color;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;

import params.CascadePickerParams;

import color.ColorUtils;

import style.PickerTextListener;

public class SubmitButtonStyler implements PickerTextListener {
    public final OptionsPicker picker;
    public final CascadePickerParams pickerConfig;

    public SubmitButtonStyler(OptionsPicker optionsPicker, CascadePickerParams cascadePickerParams) {
        this.picker = optionsPicker;
        this.pickerConfig = cascadePickerParams;
    }

    @Override
    public void apply(TextView textView, TextView textView2, TextView textView3) {
        if (PatchProxy.applyVoidThreeRefs(textView, textView2, textView3, this, SubmitButtonStyler.class, "1")) {
            return;
        }
        // mSubmitBtnColor goes through ColorUtils.normalizeColor and then Color.parseColor;
        // OptionsPicker installs this styler only after ColorUtils.isValidColor accepts the value.
        textView3.setTextColor(Color.parseColor(ColorUtils.normalizeColor(this.pickerConfig.mParam.mSubmitBtnColor)));
    }
}
