package widget;

import android.app.Dialog;
import android.content.Context;

/** The app's plain dialog, on the given context's theme. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
