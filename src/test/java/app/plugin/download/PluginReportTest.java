/*
 * Verifies the analytics events sent by the plugin install and dex2oat listeners by reading the
 * Robolectric log. events() waits for the shared background thread, then collects the JSON
 * payloads logged under the AnalyticsReporter tag for one event key. Each test calls listeners
 * directly with stub converters and compares those payloads, including checks that some calls
 * report nothing.
 */
package app.plugin.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.framework.plugin.ui.dialog.PluginInstallerDialog;
import com.kwai.framework.plugin.ui.page.PluginInstallerPage;
import com.kwai.plugin.dva.Dva;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import installdialog.InstallDialog;
import installer.PluginConverter;
import trigger.TriggerApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginReportTest {

    /** The analytics events logged so far under the key, after the shared background thread ran. */
    private static List<String> events(String key) throws Exception {
        // Submits an empty task and waits for it on the shared background thread, so reports
        // queued there earlier have been logged before the log is read.
        AsyncThreadFactory.submit(() -> { }).get();
        List<String> values = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsReporter")) {
            // Only the "[0]" entry of the key is matched, and the prefix is cut off: "event k [0]:
            // {...}" yields "{...}".
            String prefix = "event " + key + " [0]: ";
            if (item.msg.startsWith(prefix)) {
                values.add(item.msg.substring(prefix.length()));
            }
        }
        return values;
    }

    /**
     * Stub converter that names one plugin and reports type 2, which shows up as plugin_type in
     * the payloads. Its listener and refresh calls do nothing.
     */
    private static PluginConverter converter(String pluginName) {
        return new PluginConverter() {
            @Override
            public void setListener(InstallDialog.InstallDialogStartListener listener) {
            }

            @Override
            public void removeListener() {
            }

            @Override
            public List<String> getPluginNames() {
                return Collections.singletonList(pluginName);
            }

            @Override
            public void refreshTask() {
            }

            @Override
            public int getPluginType() {
                return 2;
            }
        };
    }

    @Test
    public void anInstallStartedAfterTheAppStartIsReported() throws Exception {
        // The plugin framework's start-up module handed the host the app's install report.
        Dva.instance().getPluginInstallManager().startInstall("p_missing");
        List<String> reports = events("dva_plugin_install_result");
        // Only the last report is checked because other reports under this key may come from the
        // app start. startsWith leaves any fields after source unchecked.
        assertTrue(reports.get(reports.size() - 1).startsWith("{\"pluginName\":\"p_missing\",\"isForce\":false,\"errorCode\":1,\"source\":\"startInstall\""));
    }

    @Test
    public void installerUiEventsAreReportedPerKindOfUi() throws Exception {
        PluginInstallListener listener = new PluginInstallListener();
        PluginInstallerDialog dialog = new PluginInstallerDialog(null);
        // The dialog counts as ui_type 1. The page call adds nothing under the dialog key, so
        // exactly one payload is expected.
        listener.onLoading(converter("p1"), dialog);
        listener.onLoading(converter("p1"), new PluginInstallerPage());
        assertEquals(Collections.singletonList("{\"ui_type\":1,\"plugin_type\":2,\"plugin_names\":[\"p1\"]}"),
                events("plugin_ui_loading_dialog_show"));

        // The two calls differ only in the fourth argument, and exactly one of them is reported.
        listener.onUserCancel(40, converter("p1"), new PluginInstallerPage(), true, false);
        listener.onUserCancel(40, converter("p1"), new PluginInstallerPage(), false, false);
        assertEquals(1, events("plugin_ui_user_cancel_page").size());
    }

    @Test
    public void dex2oatTriggerAndHookFailuresAreReported() throws Exception {
        // The result code 0 appears as code 1 in the payload, next to the feature name, the 12
        // spent and the message.
        new Dex2OatListener().onTrigger("feature_a", new TriggerApi.TriggerResult(0, "done"), 12);
        assertEquals(Collections.singletonList("{\"code\":1,\"featureName\":\"feature_a\",\"spent\":12,\"msg\":\"done\"}"),
                events("dva_trigger_dex2oat"));

        Dex2OatResultListener resultListener = new Dex2OatResultListener();
        // The successful hook logs nothing. Only the failure is reported, as code -1 with its
        // message.
        resultListener.onEvent("feature_a", true, "");
        resultListener.onEvent("feature_a", false, "hook failed");
        assertEquals(Collections.singletonList("{\"code\":-1,\"msg\":\"hook failed\"}"), events("dva_hook_namespace"));
    }
}
