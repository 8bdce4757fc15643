package app.toast;

import toast.ToastHelper;
import com.kuaishou.llmerchant.R;

/** Toasts by text; the duration argument is kept for callers, toasts are short. */
public final class ToastFactory {
    private ToastFactory() {
    }

    public static void show(String text, int duration) {
        ToastHelper.show(0, text);
    }

    public static void show(String text, boolean force, int duration) {
        ToastHelper.show(0, text);
    }

    /** A notice (a step went well), by its text resource. */
    public static void showNotice(int textRes) {
        KsToast.show(R.style.toast_style_info, textRes);
    }

    /** An alert (a step failed), by its text resource. */
    public static void showAlert(int textRes) {
        KsToast.show(R.style.toast_style_notice, textRes);
    }

    /** An alert with the caller's own text. */
    public static void showAlertText(String text) {
        KsToast.show(R.style.toast_style_notice, text);
    }

    public static void showText(String text) {
        ToastHelper.show(0, text);
    }

    public static void showText(String text, int duration) {
        ToastHelper.show(0, text);
    }

    /** A short toast with the caller's text. */
    public static void showToast(String text) {
        ToastHelper.show(0, text);
    }

    /** A short toast by its text resource. */
    public static void showToast(int textRes) {
        KsToast.show(R.style.toast_style_notice, textRes);
    }
}
