/*
 * Runs GlideImageProcessor.loadBitmap on a daemon worker thread under Robolectric, once with a PNG
 * written to a temporary folder and once with a file URI that does not exist. Each load is wrapped
 * in a FutureTask, so the test waits for it with a bounded get instead of hanging if the load
 * never returns.
 */
package com.kwai.sharelib.tools.image.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import model.ShareImage;

/** A share image with a URL is loaded by Glide, off the main thread as share callers do, into the bitmap. */
@RunWith(RobolectricTestRunner.class)
public class GlideImageProcessorTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void anImageUrlGivesItsBitmap() throws Exception {
        // An 8 by 6 PNG is written so that the decoded width can be compared with a known value,
        // 8.
        File png = dir.newFile("share.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareImage image = new ShareImage();
        image.imageUrls = new String[] {png.toURI().toString()};
        FutureTask<Bitmap> load = new FutureTask<>(() -> new GlideImageProcessor().loadBitmap(image));
        Thread thread = new Thread(load);
        // Daemon, so a load that never finishes cannot keep the JVM alive after the timed get
        // fails the test.
        thread.setDaemon(true);
        thread.start();
        // The main thread blocks on the load without running its looper, as a blocked caller does.
        Bitmap bitmap = load.get(10, TimeUnit.SECONDS);
        assertNotNull(bitmap);
        assertEquals(8, bitmap.getWidth());
    }

    @Test
    public void anImageThatFailsToLoadGivesNull() throws Exception {
        ShareImage image = new ShareImage();
        image.imageUrls = new String[] {new File(dir.getRoot(), "missing.png").toURI().toString()};
        FutureTask<Bitmap> load = new FutureTask<>(() -> new GlideImageProcessor().loadBitmap(image));
        Thread thread = new Thread(load);
        thread.setDaemon(true);
        thread.start();
        // Unlike the success case, this test pumps the main looper up to 1000 times with 10 ms
        // sleeps, about 10 seconds in all, so work posted to the main thread can run; the loop
        // stops as soon as the future is done.
        for (int i = 0; i < 1000 && !load.isDone(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A failed load must give null rather than throw; if loadBitmap threw, get would rethrow
        // it wrapped in an ExecutionException and the test would fail.
        assertNull(load.get(1, TimeUnit.SECONDS));
    }
}
