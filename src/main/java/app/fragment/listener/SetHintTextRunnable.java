/*
 * Shows or hides a hint line for the progress fragment and moves the progress text's top margin to
 * match.
 */
package app.fragment.listener;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.fragment.ProgressFragment;

public final class SetHintTextRunnable implements Runnable
{

    public final ProgressFragment fragment;

    public final CharSequence text;

    public SetHintTextRunnable(ProgressFragment fragment, CharSequence text)
    {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run()
    {
        ProgressFragment fragment = this.fragment;
        CharSequence text = this.text;
        fragment.hintTextView.setText(text);
        boolean hasText = !TextUtils.isEmpty(text);
        // An empty or null hint takes no space.
        fragment.hintTextView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        ((ViewGroup.MarginLayoutParams) fragment.progressText.getLayoutParams()).topMargin =
                hasText ? ProgressFragment.TEXT_TOP_MARGIN_WITH_HINT : fragment.defaultTextTopMargin;
        // Changing the margin through the layout params shows no effect until a new layout pass is
        // requested.
        fragment.progressText.requestLayout();
    }
}
