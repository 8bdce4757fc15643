/*
 * Callback that receives an Animatable once it is ready.
 */
package app.listener2;

import android.graphics.drawable.Animatable;

public interface AnimatableListener {

    void onAnimatableReady(Animatable animatable);
}
