/*
 * Forwards an animator's end event to the EndCallback stored in an AnimationContainer.
 */
package app.splash.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.kwai.robust.PatchProxy;

public class AnimatorEndListener extends AnimatorListenerAdapter {

    public final AnimationContainer container;

    public AnimatorEndListener(AnimationContainer container) {
        super();
        this.container = container;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(PatchProxy.applyVoidOneRefs(animation,this,AnimatorEndListener.class,"1")){
            return;
        }AnimationContainer.EndCallback callback = container.endCallback;
        // The callback is read when the animation ends, not at construction, so a callback
        // assigned later still fires. A null callback makes the end a no-op.
        if (callback != null) callback.onEnd();
    }
}
