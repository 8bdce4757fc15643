/*
 * Checks that ShowLanguageProgressTask shows a progress dialog on the current activity while a
 * language pack downloads. With no current activity, no dialog is made. With one, the message
 * follows the default locale: Traditional Chinese text for Taiwan and English for the US. The
 * dialog closes after ten seconds of main-looper time. The default locale is restored after the
 * test because Locale.setDefault affects the whole JVM.
 */
package pellevia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;

import com.kwai.feature.platform.misc.multilang.DynamicLanguageManager;
import com.kwai.framework.activitycontext.ActivityContext;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShowLanguageProgressTaskTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void chineseMessageBlocksUntilTheTimeoutAndOtherLocalesGetEnglish() {
        DynamicLanguageManager manager = new DynamicLanguageManager("lang", 10);
        // The check is guarded because an activity from an earlier test in the same process may
        // still be current.
        if (ActivityContext.getInstance().getCurrentActivity() == null) {
            new ShowLanguageProgressTask(manager).run();
            assertNull(manager.getProgressDialog());
        }
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Setting up an activity makes it the one that ActivityContext reports.
        assertEquals(controller.get(), ActivityContext.getInstance().getCurrentActivity());

        Locale.setDefault(Locale.TAIWAN);
        new ShowLanguageProgressTask(manager).run();
        ProgressDialog dialog = manager.getProgressDialog();
        assertTrue(dialog.isShowing());
        assertEquals("語言包正在下載，請稍後", shadowOf(dialog).getMessage().toString());
        // Advancing the main looper by 10 seconds runs the delayed dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(dialog.isShowing());

        Locale.setDefault(Locale.US);
        new ShowLanguageProgressTask(manager).run();
        assertEquals("Downloading language packs", shadowOf(manager.getProgressDialog()).getMessage().toString());
    }
}
