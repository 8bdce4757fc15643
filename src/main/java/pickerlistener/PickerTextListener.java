package pickerlistener;

import android.widget.TextView;

/** Styles a picker's header texts once they are bound: cancel, title and submit. */
public interface PickerTextListener {
    void onTextBound(TextView cancel, TextView title, TextView submit);
}
