/*
 * Shows a DialogContainerFragment in a Robolectric activity and checks three things: its dialog
 * window fills the screen and uses the given dim amount, key events on the dialog reach a content
 * fragment that is an OnKeyListener, and dismissing it calls the dismiss listener. A second test
 * recreates the activity and checks that the restored dialog fragment again holds its child's view
 * directly inside its own root view. calls collects listener invocations for one test instance.
 */
package app.fragment.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.fragment.DialogContainerFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogContainerFragmentTest {

    private final List<String> calls = new ArrayList<>();

    public static class KeyContent extends Fragment implements DialogInterface.OnKeyListener {
        /**
         * Static so the test can read it after the dialog forwards keys to the content instance.
         * It outlives single tests, so it is cleared before use.
         */
        static final List<Integer> keys = new ArrayList<>();

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            keys.add(keyCode);
            // Returning true marks the key as handled.
            return true;
        }
    }

    @Test
    public void dialogStylesItsWindowRelaysKeysAndTellsOfDismissal() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        DialogContainerFragment fragment = new DialogContainerFragment();
        fragment.contentFragment = new KeyContent();
        fragment.dimAmount = 0.3F;
        fragment.dismissListener = dialog -> calls.add("dismissed");
        // The pending transaction is run and the main looper idled so the dialog exists and is
        // showing before its window is read.
        fragment.show(activity.getSupportFragmentManager(), "photo");
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        WindowManager.LayoutParams attributes = fragment.getDialog().getWindow().getAttributes();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, attributes.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, attributes.height);
        assertEquals(0.3F, attributes.dimAmount, 0F);

        KeyContent.keys.clear();
        // A volume-up press dispatched to the dialog is expected to arrive in the content
        // fragment's onKey.
        fragment.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(List.of(KeyEvent.KEYCODE_VOLUME_UP), KeyContent.keys);

        fragment.dismiss();
        ShadowLooper.idleMainLooper();
        // The dismiss listener fires once, after the main looper has run.
        assertEquals(List.of("dismissed"), calls);
    }

    public static class ViewContent extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }
    }

    @Test
    public void aRecreatedScreenShowsTheContentAgainInItsDialog() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        DialogContainerFragment fragment = new DialogContainerFragment();
        fragment.contentFragment = new ViewContent();
        fragment.show(controller.get().getSupportFragmentManager(), "photo");
        controller.get().getSupportFragmentManager().executePendingTransactions();

        // Recreating rebuilds the activity, so the dialog fragment found below is a restored
        // instance, not the one built here, which was the only one given the content fragment.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        DialogContainerFragment restored = (DialogContainerFragment) controller.get().getSupportFragmentManager().findFragmentByTag("photo");
        View content = restored.getChildFragmentManager().getFragments().get(0).getView();
        // The restored child's view must sit directly under the dialog fragment's own root view.
        assertSame(restored.getView(), content.getParent());
    }
}
