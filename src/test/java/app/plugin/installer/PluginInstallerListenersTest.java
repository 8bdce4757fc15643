/*
 * Checks the small listener classes that pass UI events on to a PluginInstallerDialog: the action
 * buttons, the popup's show and dismiss, the dialog's dismiss and its key handling. The
 * installer's listener records callback names in order. The tests also check the installer's state
 * field and that its popup and dialog references are cleared. The key test uses a real Robolectric
 * activity and dialog and idles the main looper so the dismiss callback runs.
 */
package app.plugin.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import com.kwai.framework.plugin.ui.dialog.PluginInstallerDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The installer dialog's buttons, back key, popup and dismiss reach its listener. */
@RunWith(RobolectricTestRunner.class)
public class PluginInstallerListenersTest {
    /**
     * Names of the callbacks in call order, compared through the list's toString.
     */
    private final List<String> calls = new ArrayList<>();
    private final PluginInstallerDialog installer = new PluginInstallerDialog(new PluginInstallerDialog.Listener() {
        public void onPositiveClick() { calls.add("positive"); }
        public void onNegativeClick() { calls.add("negative"); }
        public void onDialogDismissed() { calls.add("dialogDismissed"); }
        public void onPopupDismissed() { calls.add("popupDismissed"); }
    });

    @Test
    public void buttonsAndPopupReachTheListener() {
        // The first action reaches onPositiveClick, while the second and third both reach
        // onNegativeClick, as the expected list shows.
        new PluginInstallerFirstActionListener(installer).onButtonClick(null, null);
        new PluginInstallerSecondActionListener(installer).onButtonClick(null, null);
        new PluginInstallerThirdActionListener(installer).onButtonClick(null, null);

        PluginInstallerPopupListener popupListener = new PluginInstallerPopupListener(installer);
        // Showing the popup sets state 2. Dismissing it sets state 0, clears the popup reference
        // and reports popupDismissed.
        popupListener.onShow(null);
        assertEquals(2, installer.state);
        popupListener.onDismiss(null, 0);
        assertEquals(0, installer.state);
        assertNull(installer.popup);
        assertEquals("[positive, negative, negative, popupDismissed]", calls.toString());
    }

    @Test
    public void backDismissesTheDialogAndOtherKeysPass() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Dialog dialog = new Dialog(activity);
        dialog.setOnDismissListener(new PluginInstallerDismissListener(installer));
        // Sets the installer up as if it were showing this dialog in state 2, so the dismiss
        // listener has a state and a reference to clear.
        installer.dialog = dialog;
        installer.state = 2;
        dialog.show();
        PluginInstallerKeyListener keys = new PluginInstallerKeyListener(installer);

        // Keys other than back return false, which leaves them for the dialog's normal handling.
        assertFalse(keys.onKey(dialog, KeyEvent.KEYCODE_VOLUME_UP, null));
        assertTrue(keys.onKey(dialog, KeyEvent.KEYCODE_BACK, null));
        // Dialog dismissal reaches its listener through the main looper, so the looper is idled
        // before the checks.
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertEquals(0, installer.state);
        assertNull(installer.dialog);
        // Back leads only to dialogDismissed, with no button callback.
        assertEquals("[dialogDismissed]", calls.toString());
    }
}
