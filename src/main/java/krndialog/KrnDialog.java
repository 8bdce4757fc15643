package krndialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A dialog that shows a KRN page's container. The page closes it with a result code, which its
 * dismiss listener can read.
 */
public class KrnDialog extends Dialog {
    @Nullable
    private Integer dismissCode;

    public KrnDialog(Context context, View pageView) {
        super(context);
        setContentView(pageView);
    }

    /** Keeps the code for the dismiss listener, then dismisses. */
    public void dismissWithCode(@Nullable Integer code) {
        this.dismissCode = code;
        dismiss();
    }

    @Nullable
    public Integer getDismissCode() {
        return dismissCode;
    }
}
