/*
 * Shows the QR dialog fragment in a bare FragmentActivity and checks two cases: with no content
 * fragment set it removes itself, and with one set before show it stays and hosts that fragment in
 * its content container.
 */
package com.velbeno.plugin.qrcode.api.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.llmerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QRCodeDialogFragmentTest {

    @Test
    public void withoutContentTheDialogDismissesItself() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        QRCodeDialogFragment dialog = new QRCodeDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "qr");
        // show only queues a transaction; executing it and then idling the main looper lets any
        // dismissal the dialog makes finish before the tag is looked up.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("qr"));
    }

    @Test
    public void contentFragmentIsShownInTheContainer() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        QRCodeDialogFragment dialog = new QRCodeDialogFragment();
        dialog.contentFragment = new com.velbeno.gifshow.recycler.fragment.BaseFragment();
        dialog.show(activity.getSupportFragmentManager(), "qr");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("qr"));
        // The content is looked up in the dialog's child fragment manager, so it must have been
        // added inside the dialog rather than to the activity.
        assertSame(dialog.contentFragment, dialog.getChildFragmentManager().findFragmentById(R.id.content_container));
    }
}
