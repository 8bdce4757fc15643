/*
 * Checks that the index presenter shows the pager's page as a 1-based "n / total", writes the page
 * back into the params, and hides the index layout during a touch drag. The view tree carries the
 * ids the presenter looks up, and the presenter is bound with the fragment, params and action-bar
 * subject keys.
 */
package app.imagepreview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.model.ImageDetailItem;

import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.comment.image.viewpager.PreviewViewPager;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import detailparams.ImageDetailParams;

import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testing.Presenters;

/** The preview index follows the pager as "n / total" and hides while the image is dragged. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewIndexPresenterTest {
    @Test
    public void indexFollowsThePagerAndHidesWhileDragged() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        PreviewViewPager pager = new PreviewViewPager(activity);
        pager.setId(R.id.view_pager);
        // Reuses the blank-page adapter from the save-presenter test; three pages match the three
        // items below.
        pager.setAdapter(ImagePreviewSavePresenterTest.plainPages(3));
        FrameLayout indexLayout = new FrameLayout(activity);
        indexLayout.setId(R.id.preview_index_layout);
        TextView indexText = new TextView(activity);
        indexText.setId(R.id.comment_index_tips_text);
        indexLayout.addView(indexText);
        // The pager gets a real 400 by 800 size, so the touch coordinates used later land inside
        // it.
        root.addView(pager, 400, 800);
        root.addView(indexLayout);
        activity.setContentView(root);

        ImageDetailParams params = new ImageDetailParams();
        for (int i = 0; i < 3; i++) {
            params.items.add(new ImageDetailItem());
        }
        Presenters.bind(new ImagePreviewIndexPresenter(), root, "IMAGES_PREVIEW_FRAGMENT", new BaseFragment(),
                "IMAGES_PREVIEW_PARAMS", params, "IMAGES_PREVIEW_ACTIONBAR_SHOW", PublishSubject.<Boolean>create());
        // Page 0 of 3 is shown as "1 / 3".
        assertEquals("1 / 3", indexText.getText().toString());

        // Passing false skips the scroll animation, so the page change and the text update happen
        // at once.
        pager.setCurrentItem(1, false);
        assertEquals("2 / 3", indexText.getText().toString());
        // The presenter stores the current page back into params.position.
        assertEquals(1, params.position);

        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 400, 0));
        // The move goes from y 400 to y 500, a 100 px vertical drag that hides the index while the
        // finger is down.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 500, 0));
        assertEquals(View.INVISIBLE, indexLayout.getVisibility());
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 500, 0));
        assertEquals(View.VISIBLE, indexLayout.getVisibility());
        // Drains any work still posted to the main looper before the test ends.
        ShadowLooper.idleMainLooper();
    }
}
