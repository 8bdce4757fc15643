package citypicker;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;

import pickerbuilder.CustomLayoutListener;

/** Binds the header layout: the picker's title, then the caller's text styling of cancel, title and submit. */
public class CityLayoutListener implements CustomLayoutListener {
    private final CityPicker picker;

    public CityLayoutListener(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void customLayout(View view) {
        TextView cancel = view.findViewById(R.id.btnCancel);
        TextView title = view.findViewById(R.id.tvTitle);
        TextView submit = view.findViewById(R.id.btnSubmit);
        if (picker.title != null) {
            title.setText(picker.title);
        }
        if (picker.textListener != null) {
            picker.textListener.onTextBound(cancel, title, submit);
        }
    }
}
