package style;

import android.widget.TextView;

/** Stand-in of the wheel-picker library's (not served) hook that styles the header texts: title, cancel and submit. */
public interface PickerTextListener {
    void apply(TextView title, TextView cancel, TextView submit);
}
