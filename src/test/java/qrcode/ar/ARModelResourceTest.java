/*
 * Checks how ResourceConsumer finds the AR model named by an ActivityInfo2 and reports it through
 * the page's arState. setUp attaches a page without a camera, wires a presenter to it, and records
 * the resultText path and the scanning flag with TestObservers. A model already on disk under
 * files/magic_model_<id>/<id> is reported at once. A missing model is downloaded from the host
 * named in the PageMetrics.HOST_SETTING property, and a host that lacks it gives an empty path.
 * Each test waits for the single scanning value that ends the flow. stop clears the property and
 * closes any server.
 */
package qrcode.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.scan.model.ActivityInfo2;
import design.cdn.PageMetrics;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import testing.JsonServer;

@RunWith(RobolectricTestRunner.class)
public class ARModelResourceTest {
    /**
     * Set only by tests that need a download and null otherwise, which is why stop checks it.
     */
    private JsonServer server;
    private QRARDownloadResourcePresenter presenter;
    /**
     * Subscribed in setUp, before the consumer runs, so the first path and flag are caught.
     */
    private TestObserver<String> modelPath;
    private TestObserver<Boolean> scanning;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARLoadingDialogTest.PageWithoutCamera page = new ARLoadingDialogTest.PageWithoutCamera();
        activity.getSupportFragmentManager().beginTransaction().add(page, "ar").commitNow();
        presenter = new QRARDownloadResourcePresenter();
        presenter.fragment = page;
        // The presenter reads and writes the same arState that the observers watch.
        presenter.context = page.arState;
        modelPath = page.arState.resultText.test();
        scanning = page.arState.scanning.test();
    }

    @After
    public void stop() {
        System.clearProperty(PageMetrics.HOST_SETTING);
        if (server != null) {
            server.close();
        }
    }

    private static ActivityInfo2 activityWithModel(String modelId) {
        ActivityInfo2 info = new ActivityInfo2();
        info.mModelId = modelId;
        return info;
    }

    private void awaitScanningFlag() throws InterruptedException {
        // Polls up to 250 times, 20 ms apart, for about five seconds in all, and stops at the
        // first scanning value. It idles the main looper each round so posted callbacks can run.
        for (int i = 0; i < 250 && scanning.valueCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Fails if no value arrived within the wait, or if more than one did.
        scanning.assertValueCount(1);
    }

    @Test
    public void modelOnDiskIsHandedOnAndLoadingLastsUntilThePluginCheckFails() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "magic_model_m1");
        dir.mkdirs();
        // Inside its folder the file is named after the model id: magic_model_m1/m1.
        Files.write(new File(dir, "m1").toPath(), new byte[] {1});

        new ResourceConsumer(presenter).accept(activityWithModel("m1"));
        // The path handed on is the folder, not the file inside it.
        modelPath.assertValue(dir.getAbsolutePath());
        // The scanner's plugins are not in this build: loading shows while they are checked.
        assertNotNull(presenter.loadingFragment);

        awaitScanningFlag();
        // The plugin check fails in this build, so the flag ends false and the loading dialog is
        // gone.
        scanning.assertValue(false);
        assertNull(presenter.loadingFragment);
    }

    @Test
    public void missingModelIsFetchedFromTheCdnHostIntoItsFolder() throws Exception {
        // The server answers the model path /magic/model/m2 with the body "model".
        server = new JsonServer().answer("/magic/model/m2", "model");
        System.setProperty(PageMetrics.HOST_SETTING, server.url());

        new ResourceConsumer(presenter).accept(activityWithModel("m2"));
        awaitScanningFlag();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "magic_model_m2");
        modelPath.assertValue(dir.getAbsolutePath());
        // The downloaded body lands at magic_model_m2/m2 as the exact text the server sent.
        assertEquals("model", new String(Files.readAllBytes(new File(dir, "m2").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void modelTheHostDoesNotHaveGivesAnEmptyPathAndNoScanning() throws Exception {
        // A server with no answers, so fetching m3 fails.
        server = new JsonServer();
        System.setProperty(PageMetrics.HOST_SETTING, server.url());

        new ResourceConsumer(presenter).accept(activityWithModel("m3"));
        awaitScanningFlag();
        // A failed fetch gives an empty string as the path, not null.
        modelPath.assertValue("");
        scanning.assertValue(false);
        assertNull(presenter.loadingFragment);
    }
}
