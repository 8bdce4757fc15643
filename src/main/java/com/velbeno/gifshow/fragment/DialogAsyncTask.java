/*
 * Shows an indeterminate progress dialog that cannot be cancelled while the background work runs,
 * and removes it when the task finishes or is cancelled. Subclasses supply doInBackground, and any
 * override of onPostExecute or onCancelled must call super or the dialog stays up.
 */
package com.velbeno.gifshow.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

/** A background task that shows a progress dialog over the activity until it ends. */
public abstract class DialogAsyncTask<Params, Result> extends AsyncTask<Params, Void, Result> {
    protected final FragmentActivity activity;
    private ProgressDialog dialog;

    public DialogAsyncTask(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // No dialog is made for a null or finishing activity, and dismiss then finds null and does
        // nothing.
        if (activity != null && !activity.isFinishing()) {
            dialog = ProgressDialog.show(activity, null, null, true, false);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        dismiss();
    }

    @Override
    protected void onCancelled() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared so that a second call, after either end, is a no-op.
        dialog = null;
    }
}
