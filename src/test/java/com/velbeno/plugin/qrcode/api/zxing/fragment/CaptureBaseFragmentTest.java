package com.velbeno.plugin.qrcode.api.zxing.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.velbeno.plugin.qrcode.api.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The fallback scanner's album button: one picture from the album, a cancelled pick shows the mask. */
@RunWith(RobolectricTestRunner.class)
public class CaptureBaseFragmentTest {

    @Test
    public void albumOpensForOnePictureAndACancelledPickShowsTheUnknownCodeMask() {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.right_btn).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(album);
        assertEquals(0, album.requestCode);

        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unknown_code_mask).getVisibility());
        assertEquals(activity.getString(R.string.qrscan_unknown_code_toast),
                ((TextView) activity.findViewById(R.id.unknown_code_content)).getText().toString());
    }
}
