/*
 * Checks that an animator update listener copies each animated value into a MutableLiveData, so
 * the live data follows the animator frame by frame.
 */
package app.live.animation;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import androidx.lifecycle.MutableLiveData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimatorLiveDataUpdaterTest {
  @Test
  public void writesEachFrameIntoTheLiveData() {
    MutableLiveData<Float> data = new MutableLiveData<>();
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(100);
    animator.addUpdateListener(new AnimatorLiveDataUpdater(data));
    // Seeking by play time calls the update listeners at once, so the value is set without running
    // a looper.
    animator.setCurrentPlayTime(50);
    assertEquals(animator.getAnimatedValue(), data.getValue());
    animator.setCurrentPlayTime(100);
    assertEquals(1f, data.getValue(), 0f);
  }
}
