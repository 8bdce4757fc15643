/*
 * Checks that flag callbacks arriving on a background thread post their template downloads to the
 * main looper instead of running them on the spot. A dynamic proxy implements the download manager
 * interface. It records each downloadBundle path and whether the call ran on the main looper.
 * After the worker thread joins, no download has run yet. Idling the main looper then runs them in
 * order.
 */
package com.facebook.react.views.nsr.uimanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.garsalin.GarsaLinManager;
import app.nsr2.NsrTemplateUploader;

@RunWith(RobolectricTestRunner.class)
public class UiThreadFlagSetterTest {

    @Test
    public void aFlagFromAnotherThreadRunsItsTemplateUploadOnTheUiThread() throws Exception {
        List<String> downloads = Collections.synchronizedList(new ArrayList<>());
        // Every interface call returns null. Only downloadBundle is recorded, with its first
        // argument.
        GarsaLinManager manager = (GarsaLinManager) Proxy.newProxyInstance(GarsaLinManager.class.getClassLoader(),
                new Class<?>[]{GarsaLinManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("downloadBundle")) {
                        downloads.add(args[0] + (Looper.myLooper() == Looper.getMainLooper() ? " on ui" : " elsewhere"));
                    }
                    return null;
                });
        NsrTemplateUploader uploader = new NsrTemplateUploader(manager);

        Thread worker = new Thread(() -> {
            new UiThreadFlagSetter(uploader, "abc", null).onResult(true);
            new UiThreadFlagDispatcher(uploader, "abc", null).onResult(true);
            // The expected list below has two "abc" entries and none for "skip", which got false.
            new UiThreadFlagDispatcher(uploader, "skip", null).onResult(false);
        });
        worker.start();
        worker.join();
        assertEquals(0, downloads.size());

        // idle() runs every task posted to the main looper, so the downloads happen here, in
        // posting order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("nsr/abc/android/templateUI.json on ui", "nsr/abc/template.js on ui"), downloads);
    }
}
