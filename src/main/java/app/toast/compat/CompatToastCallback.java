package app.toast.compat;

import android.content.Context;
import android.widget.Toast;

/** The context and system toast that CompatToast.install guards. */
public class CompatToastCallback {

    public final Context context;
    public final Toast toast;

    public CompatToastCallback(Context context, Toast toast) {
        this.context = context;
        this.toast = toast;
    }
}
