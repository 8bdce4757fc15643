package app.imagepreview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.model.ImageDetailItem;

import com.kuaishou.llmerchant.R;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.gifshow.comment.image.viewpager.PreviewViewPager;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import detailparams.ImageDetailParams;

import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Part 08: the preview index follows the pager as "n / total" and hides while the image is dragged. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewIndexPresenterTest {
    @Test
    public void indexFollowsThePagerAndHidesWhileDragged() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        PreviewViewPager pager = new PreviewViewPager(activity);
        pager.setId(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(android.view.ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            public void destroyItem(android.view.ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        FrameLayout indexLayout = new FrameLayout(activity);
        indexLayout.setId(R.id.preview_index_layout);
        TextView indexText = new TextView(activity);
        indexText.setId(R.id.comment_index_tips_text);
        indexLayout.addView(indexText);
        root.addView(pager, 400, 800);
        root.addView(indexLayout);
        activity.setContentView(root);

        ImageDetailParams params = new ImageDetailParams();
        for (int i = 0; i < 3; i++) {
            params.items.add(new ImageDetailItem());
        }
        AccessorRegistry registry = new AccessorRegistry();
        registry.registerByKey("IMAGES_PREVIEW_FRAGMENT", value(new BaseFragment()));
        registry.registerByKey("IMAGES_PREVIEW_PARAMS", value(params));
        registry.registerByKey("IMAGES_PREVIEW_ACTIONBAR_SHOW", value(PublishSubject.<Boolean>create()));
        ImagePreviewIndexPresenter presenter = new ImagePreviewIndexPresenter();
        presenter.create(root);
        presenter.bind(registry);
        assertEquals("1 / 3", indexText.getText().toString());

        pager.setCurrentItem(1, false);
        assertEquals("2 / 3", indexText.getText().toString());
        assertEquals(1, params.position);

        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 400, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 500, 0));
        assertEquals(View.INVISIBLE, indexLayout.getVisibility());
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 500, 0));
        assertEquals(View.VISIBLE, indexLayout.getVisibility());
        ShadowLooper.idleMainLooper();
    }

    private static Accessor<Object> value(Object value) {
        return new Accessor<Object>() {
            @Override
            public Object get() {
                return value;
            }
        };
    }
}
