/*
 * Collects items in the order they are added. show then builds an AlertDialog whose rows are the
 * item texts, each tinted in full with its colour. A wrapper maps each clicked row position back
 * to its item and passes that item's text resource id to the listener. The icon is stored but not
 * used when showing.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of text items in a dialog. A click hands the clicked item's text id (not its position)
 * to the listener, then closes the dialog.
 */
public class ListDialogBuilder {

    /** One row: its text, an icon (-1 for none) and its text colour. */
    public static class Item {
        public final int textRes;
        public final int iconRes;
        public final int colorRes;

        public Item(int textRes, int iconRes, int colorRes) {
            this.textRes = textRes;
            this.iconRes = iconRes;
            this.colorRes = colorRes;
        }
    }

    private final Activity activity;
    /**
     * Row order equals list order, and the click wrapper indexes this list by row position.
     */
    private final List<Item> items = new ArrayList<>();
    private boolean cancelable;
    private DialogInterface.OnClickListener listener;

    public ListDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public ListDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ListDialogBuilder addItem(Item item) {
        items.add(item);
        return this;
    }

    public ListDialogBuilder setOnItemClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public AlertDialog show() {
        // The texts are rebuilt on each call, so calling show twice opens two separate dialogs.
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Item item = items.get(i);
            SpannableString text = new SpannableString(activity.getString(item.textRes));
            // The span runs from 0 to the full length, so the whole text is coloured: "Delete" is
            // tinted over 0 to 6.
            text.setSpan(new ForegroundColorSpan(activity.getResources().getColor(item.colorRes)), 0, text.length(), 0);
            texts[i] = text;
        }
        return new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setItems(texts, (dialog, which) -> {
                    // The listener is read at click time, so one set after show still takes
                    // effect; with none, a click only closes the dialog.
                    if (listener != null) {
                        // which is the row position: a click on the second row gives
                        // items.get(1).textRes, so listeners must compare against string ids, not
                        // positions.
                        listener.onClick(dialog, items.get(which).textRes);
                    }
                })
                .show();
    }
}
