/*
 * Inflates the commodity search layout, binds a TakePicturePresenter to it, and sends raw down and
 * up events to its take-picture button. The inner image view must carry a ScaleAnimation after
 * each event, and after release it must be a different animation object.
 */
package qrcode.commodity.picture;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.kuaishou.llmerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pressing the take-picture button shrinks its inner image, and letting go grows it back. */
@RunWith(RobolectricTestRunner.class)
public class TakePictureTouchTest {

    @Test
    public void pressAndReleasePlayTheButtonsAnimations() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.qrcode_commodity_search_fragment, null);
        TakePicturePresenter presenter = new TakePicturePresenter();
        // Binding looks the views up in root, which is what sets takePictureBtn.
        presenter.doBindView(root);
        View inner = root.findViewById(R.id.take_picture_inner_iv);

        // Both events use the same time stamp, so only the action differs.
        long now = SystemClock.uptimeMillis();
        presenter.takePictureBtn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(inner.getAnimation() instanceof ScaleAnimation);
        ScaleAnimation press = (ScaleAnimation) inner.getAnimation();

        presenter.takePictureBtn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(inner.getAnimation() instanceof ScaleAnimation);
        // A different object shows that the release started its own animation.
        assertTrue(inner.getAnimation() != press);
    }
}
