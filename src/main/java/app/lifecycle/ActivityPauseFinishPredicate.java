/*
 * Lets only one activity lifecycle event pass: a PAUSE that arrives while the bound activity is
 * already finishing. This gives an Rx stream a point at which the page is leaving for good, rather
 * than one at every pause.
 */
package app.lifecycle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityPauseFinishPredicate<T> implements Predicate {
    public final GifshowActivity activity;

    @Override
    public final boolean test(Object activityEvent) {
        ActivityEvent event = (ActivityEvent) activityEvent;
        // If the hook returns anything other than the PatchProxyResult.class sentinel, that value
        // is the answer and the check below is skipped.
        Object apply = PatchProxy.applyOneRefs(event, this, ActivityPauseFinishPredicate.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        Intrinsics.checkNotNullParameter(event, "activityEvent");
        // Both conditions must hold. A PAUSE with isFinishing() false yields false, and so does
        // any other event on a finishing activity.
        return event == ActivityEvent.PAUSE && this.activity.isFinishing();
    }

    public ActivityPauseFinishPredicate(GifshowActivity activity) {
        this.activity = activity;
    }
}
