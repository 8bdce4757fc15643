/*
 * When run, updates the fragment's sector progress view and its label from a fraction and a text.
 */
package app.fragment.listener;

import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.widget.SectorProgressView;

public final class SetPercentRunnable implements Runnable
{

    public final ProgressFragment fragment;

    public final float percent;

    public final String text;

    public SetPercentRunnable(ProgressFragment fragment, float percent, String text)
    {
        this.fragment = fragment;
        this.percent = percent;
        this.text = text;
    }

    @Override
    public final void run()
    {
        ProgressFragment fragment = this.fragment;
        // Progress updates are best-effort; any failure is ignored
        try {
            SectorProgressView progressView = fragment.progressView;
            // A null progress view skips both updates, so the label never changes without the
            // view.
            if (progressView != null) {
                // The fraction is multiplied by 100, so 0.42 is passed as 42.
                progressView.setPercent(this.percent * 100.0F);
                fragment.progressText.setText(this.text);
            }
        } catch (Throwable e) {}
    }
}
