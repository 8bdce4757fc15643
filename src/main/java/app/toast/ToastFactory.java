package app.toast;

import toast.ToastHelper;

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

    public static void showText(String text) {
        ToastHelper.show(0, text);
    }

    public static void showText(String text, int duration) {
        ToastHelper.show(0, text);
    }
}
