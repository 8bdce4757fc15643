/*
 * Feeds a load error to PageErrorHandler for a KwaiRnContainerView whose state controller records
 * the error it is asked to show. The exception-degrade switch is off throughout. On a live
 * activity the error is shown and the KrnLoadError log reports reason=0. Once the activity is
 * finishing, the error is not shown and is only reported, with reason=2.
 */
package app.krn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.page.KrnStateController;
import com.kwai.kds.krn.api.page.KwaiRnContainerView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

@RunWith(RobolectricTestRunner.class)
public class PageErrorHandlerTest {

    /**
     * Set by the overridden showError; null means the handler did not show an error.
     */
    private Throwable shown;

    private KwaiRnContainerView page(Activity activity) {
        KwaiRnContainerView page = new KwaiRnContainerView(activity);
        page.launchModel = new LaunchModel("bundle", "Page", "t", null);
        // Overrides showError to capture the throwable instead of drawing an error view.
        page.stateController = new KrnStateController(new FrameLayout(activity), null) {
            @Override
            public void showError(Throwable error) {
                shown = error;
            }
        };
        return page;
    }

    private String lastReport() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("KrnLoadError");
        // Reads the newest KrnLoadError message; with nothing logged the index -1 throws.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void liveActivityWithoutDegradeShowsTheErrorAndAFinishingOneOnlyReports() {
        // With the degrade switch off, a live activity gets the error shown rather than degraded.
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("krn_plugin_exeption_degrade_enable", "false"));
        Activity activity = Robolectric.setupActivity(Activity.class);
        RuntimeException error = new RuntimeException("load failed");

        new PageErrorHandler(page(activity)).accept(error);
        assertSame(error, shown);
        assertTrue(lastReport(), lastReport().contains("reason=0"));

        shown = null;
        activity.finish();
        new PageErrorHandler(page(activity)).accept(error);
        assertNull(shown);
        assertTrue(lastReport(), lastReport().contains("reason=2"));
        // Exactly two reports overall: one for each accept call, so neither path logs twice.
        assertEquals(2, ShadowLog.getLogsForTag("KrnLoadError").size());
    }
}
