/*
 * Lets items pass only while the progress fragment is resumed, visible and not being removed,
 * whatever the item is.
 */
package app.fragment.listener;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.functions.Predicate;

public final class ResumedVisiblePredicate implements Predicate
{

    public final ProgressFragment fragment;

    public ResumedVisiblePredicate(ProgressFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object object)
    {
        Fragment fragment = this.fragment;
        // All three checks are needed, because a fragment can be resumed yet hidden, or still
        // visible while its removal is under way.
        return fragment.isResumed() && fragment.isVisible() && !fragment.isRemoving();
    }
}
