/*
 * Taps the login button on a fresh LLLoginActivity and accepts the dialog it raises with the
 * positive button. Accepting leaves the protocol checkbox selected and continues the partner
 * login. With no partner app installed, that login toasts LoginHelper.notInstalledMsg.
 */
package com.kwai.llmerchant.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import app.login3.LoginHelper;
import com.kuaishou.llmerchant.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LLLoginFragmentTest {
    @Test
    public void partnerLoginNeedsTheProtocolThenAnInstalledPartnerApp() {
        LLLoginActivity activity = Robolectric.buildActivity(LLLoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the work queued by the click run, so the toast exists before it is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.protocol_checkbox).isSelected());
        assertEquals(LoginHelper.notInstalledMsg, ShadowToast.getTextOfLatestToast());
    }
}
