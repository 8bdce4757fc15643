package com.kwai.library.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import androidx.annotation.Nullable;

/**
 * An on/off switch that tells one listener when the user slides it.
 */
public class SlipSwitchButton extends Switch {

    /** Told of each change of the switch. */
    public interface OnSwitchChangeListener {
        void onSwitchChanged(SlipSwitchButton button, boolean on);
    }

    public SlipSwitchButton(Context context) {
        super(context);
    }

    public SlipSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwitchChangeListener(@Nullable OnSwitchChangeListener listener) {
        setOnCheckedChangeListener(listener == null ? null : (button, on) -> listener.onSwitchChanged(this, on));
    }

    public void setSwitch(boolean on) {
        setChecked(on);
    }
}
