package toast;

import android.widget.Toast;
import env.AppEnvironment;

/** Shows short toasts. The first argument is the toast style resource, kept for callers. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static Toast makeText(int style, CharSequence text) {
        Toast toast = Toast.makeText(AppEnvironment.appContext, text, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static Toast makeTextRes(int style, int textRes) {
        return makeText(style, AppEnvironment.appContext.getText(textRes));
    }

    public static void show(int style, CharSequence text) {
        makeText(style, text);
    }
}
