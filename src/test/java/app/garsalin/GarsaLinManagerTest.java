/*
 * Checks which calls reach a GarsaLinManager from the debug-host helper and from the NSR template
 * upload tasks. A dynamic proxy logs each call into calls. A downloadBundle call is logged as its
 * path followed by its Content-Type header, and any other method by its name, so the assertions
 * see both what was fetched and how.
 */
package app.garsalin;

import static org.junit.Assert.assertEquals;

import app.nsr2.NsrTemplateJsUploadTask;
import app.nsr2.NsrTemplateUiUploadTask;
import app.nsr2.NsrTemplateUploader;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GarsaLinManagerTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * Proxy can implement GarsaLinManager only because it is an interface; every method returns
     * null.
     */
    private GarsaLinManager recordingManager() {
        return (GarsaLinManager) Proxy.newProxyInstance(GarsaLinManager.class.getClassLoader(),
                new Class<?>[] {GarsaLinManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("downloadBundle")) {
                        // args[1] is cast to okhttp Headers, so a log line reads like
                        // "nsr/abc/template.js application/json".
                        calls.add(args[0] + " " + ((Headers) args[1]).get("Content-Type"));
                    } else {
                        calls.add(method.getName());
                    }
                    return null;
                });
    }

    @Test
    public void setDebugServerHostLeavesManagerUntouched() {
        // Setting the debug server host makes no call on the manager at all.
        DevSupportHelper.setDebugServerHost(recordingManager(), "h");
        assertEquals(0, calls.size());
    }

    @Test
    public void templateTasksDownloadThroughManagerOnlyWhenAsked() {
        NsrTemplateUploader uploader = new NsrTemplateUploader(recordingManager());
        // The boolean argument decides whether a task downloads: the two true tasks for id abc
        // fetch the JS and Android UI templates, and the false task for "skip" adds nothing,
        // leaving two calls.
        new NsrTemplateJsUploadTask(uploader, true, "abc", null).run();
        new NsrTemplateUiUploadTask(uploader, true, "abc", null).run();
        new NsrTemplateJsUploadTask(uploader, false, "skip", null).run();
        assertEquals(2, calls.size());
        assertEquals("nsr/abc/template.js application/json", calls.get(0));
        assertEquals("nsr/abc/android/templateUI.json application/json", calls.get(1));
    }
}
