/*
 * Entrance animation for a popup view. Over 300 ms, alpha goes from 0 to 1 and both scales go from
 * 0.8 to 1 with an overshoot, pivoting on the bottom center. Before starting, it forwards the call
 * to each registered callback and adds the base class's extra animators so everything plays
 * together. The caller's end listener and the registered listeners are attached to the set.
 */
package app.popup.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PopupInAnimator extends BasePopupAnimator {

  @Override
  public void onStartAnimator(@NotNull View view, @Nullable Animator.AnimatorListener onAnimationEnd) {
    if (PatchProxy.applyVoidTwoRefs(view, onAnimationEnd, this, PopupInAnimator.class, "1")) {
      return;
    }
    Intrinsics.checkNotNullParameter(view, "view");
    List<Animator> arrayList = new ArrayList<>();
    // The view starts invisible at 80% size.
    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[] { 0.0F, 1.0F });
    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[] { 0.8F, 1.0F });
    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[] { 0.8F, 1.0F });
    alphaAnimator.setDuration(300L);
    scaleXAnimator.setDuration(300L);
    scaleYAnimator.setDuration(300L);
    // Overshoot tension 1.74 pushes the values past their end before they settle, so the popup
    // briefly grows beyond full size.
    alphaAnimator.setInterpolator(new OvershootInterpolator(1.74F));
    scaleXAnimator.setInterpolator(new OvershootInterpolator(1.74F));
    scaleYAnimator.setInterpolator(new OvershootInterpolator(1.74F));
    Intrinsics.checkNotNull(alphaAnimator);
    arrayList.add(alphaAnimator);
    Intrinsics.checkNotNull(scaleXAnimator);
    arrayList.add(scaleXAnimator);
    Intrinsics.checkNotNull(scaleYAnimator);
    arrayList.add(scaleYAnimator);
    // Callbacks run synchronously, in list order and before this set starts, and each gets the
    // same end listener.
    for (PopupInterface.AnimatorCallback callback : getPopupCallbacks())
      callback.onStartAnimator(view, onAnimationEnd); 
    // Extra animators keep their own durations and interpolators but start together with the three
    // above.
    Iterator<Animator> animatorIterator = getAnimators().iterator();
    while (animatorIterator.hasNext())
      arrayList.add(animatorIterator.next()); 
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(arrayList);
    // A null end listener is skipped; registered listeners are still attached.
    if (onAnimationEnd != null)
      animatorSet.addListener(onAnimationEnd); 
    Iterator<Animator.AnimatorListener> listenerIterator = getListeners().iterator();
    while (listenerIterator.hasNext())
      animatorSet.addListener(listenerIterator.next()); 
    // Scale around the bottom center of the view.
    if (!PatchProxy.applyVoidOneRefs(view, this, PopupInAnimator.class, "2")) {
      view.setPivotX(view.getWidth() / 2.0F);
      view.setPivotY(view.getHeight());
    }
    // Starts all collected animators at the same moment.
    animatorSet.start();
  }
}
