/*
 * Builds popups from the ks_toast layout and checks how they are shown. The popup view is a
 * wrapper around the content, with a black cover of alpha about 76 of 255 (30%), and the wrapper's
 * parent has no background. The content scales in within 400 ms, and dismissing removes the
 * wrapper's container from the window. A background set on the builder is placed on the wrapper
 * itself.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.popup.animation.PopupInAnimator;
import app.popup.animation.PopupOutAnimator;
import app.popup.dialog.PopupLayoutCreator;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.popup.common.Popup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A bottom popup's look: its content in a dimmed wrapper, grown in and shrunk out. */
@RunWith(RobolectricTestRunner.class)
public class PopupLookTest {

    @Test
    public void popupWithoutBackgroundGetsAThirtyPercentBlackWrapperAndAnimatesInAndOut() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Popup popup = new Popup.Builder(activity)
                .setViewCallback(new PopupLayoutCreator(R.layout.ks_toast))
                .setInAnimationCallback(new PopupInAnimator())
                .setOutAnimationCallback(new PopupOutAnimator())
                .build();
        popup.show();
        ShadowLooper.idleMainLooper();
        View wrapper = popup.getPopupView();
        ColorDrawable cover = (ColorDrawable) wrapper.getBackground();
        // OR-ing in full alpha drops the cover's transparency, so only the RGB part is compared
        // with black.
        assertEquals(Color.BLACK, cover.getColor() | 0xFF000000);
        // setAlpha(76) on a ColorDrawable reads back as 75 after its scaling.
        assertEquals(76, cover.getAlpha(), 1);
        assertNull(((View) wrapper.getParent()).getBackground());
        View content = popup.findViewById(R.id.widget_popup_bottom_anim_view);
        assertSame(wrapper, content.getParent());
        // Advances the main looper 400 ms so the in-animation ends: the animating flag is cleared
        // and the content is back at full scale.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(popup.animating);
        assertEquals(1f, content.getScaleX(), 0.01f);

        // The container is taken before dismissing because afterwards it is detached and can no
        // longer be reached from the wrapper.
        ViewGroup container = (ViewGroup) wrapper.getParent();
        popup.dismiss();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(popup.isShowing());
        // The dismissed container has been removed from its parent.
        assertNull(container.getParent());
    }

    @Test
    public void popupBackgroundGoesOnTheWrapper() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ColorDrawable background = new ColorDrawable(Color.WHITE);
        Popup popup = new Popup.Builder(activity)
                .setViewCallback(new PopupLayoutCreator(R.layout.ks_toast))
                .setBackground(background)
                .build();
        popup.show();
        ShadowLooper.idleMainLooper();
        // The builder's drawable instance itself becomes the wrapper's background.
        assertSame(background, popup.getPopupView().getBackground());
    }
}
