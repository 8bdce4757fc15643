/*
 * Lets any item pass only while the fragment's progress timer duration is positive, and ignores
 * the item itself.
 */
package app.fragment.listener;

import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.functions.Predicate;

public final class HasProgressPredicate implements Predicate
{

    public final ProgressFragment fragment;

    public HasProgressPredicate(ProgressFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(Object object)
    {
        // The duration is read on every test, so a change takes effect at once.
        return this.fragment.progressTimerDuration > 0L;
    }
}
