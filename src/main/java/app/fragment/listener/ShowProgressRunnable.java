/*
 * When run, makes the progress fragment's cancel view visible.
 */
package app.fragment.listener;

import android.view.View;

import com.velbeno.gifshow.fragment.ProgressFragment;

public final class ShowProgressRunnable implements Runnable
{

    public final ProgressFragment fragment;

    public ShowProgressRunnable(ProgressFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        this.fragment.cancelView.setVisibility(View.VISIBLE);
    }
}
