/*
 * Checks that when the current page changes, SlideAsyncTaskManager posts the tasks for the current
 * photo and its neighbours to the worker's handler ahead of a message already queued there. The
 * test blocks the worker with a held message, queues a marker, changes the page, then releases the
 * worker and checks the recorded order. The single assignee accepts every photo and is never busy.
 * Its task records the photo's index, so the order of the indexes and the marker shows the queue
 * order.
 */
package slide.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.kuaishou.android.model.feed.ImageFeed;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import slide.adapter.SlidePhotoAdapter;

@RunWith(RobolectricTestRunner.class)
public class SlideAsyncTaskManagerTest {
    @Test
    public void neighboursOfTheCurrentPhotoRunAheadOfQueuedWork() throws Exception {
        List<QPhoto> photos = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            photos.add(new QPhoto(new ImageFeed()));
        }
        // IdentityHashMap, so looking up a photo's index never depends on QPhoto.equals for photos
        // built from identical empty feeds.
        Map<QPhoto, Integer> index = new IdentityHashMap<>();
        for (int i = 0; i < photos.size(); i++) {
            index.put(photos.get(i), i);
        }
        List<Object> seen = new CopyOnWriteArrayList<>();
        TaskAssignee assignee = new TaskAssignee() {
            @Override public boolean accepts(QPhoto photo) { return true; }
            @Override public Task2 createTask(QPhoto photo) { return () -> seen.add(index.get(photo)); }
            @Override public void assign(QPhoto photo) { }
            @Override public boolean isBusy(QPhoto photo) { return false; }
            @Override public void onDestroy() { }
        };
        SlideAsyncTaskManager manager = new SlideAsyncTaskManager(Collections.singletonList(assignee));
        // The worker's handler may still be null right after construction, so the test polls for
        // it for up to five seconds before using it.
        long deadline = SystemClock.uptimeMillis() + 5000;
        while (manager.worker.mHandler == null && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(10);
        }
        SlidePhotoAdapter<QPhoto> adapter = new SlidePhotoAdapter<>();
        adapter.setPhotos(photos);
        // The collector works around the adapter's current photo with 1 as its range argument, and
        // its callback hands each collected list to the manager.
        manager.collector = new AdjacentPhotoCollector(adapter, 1, new PhotoListCallback(manager));

        CountDownLatch hold = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        // Blocks the worker thread until it is released, so every message posted next waits behind
        // this one.
        manager.worker.mHandler.post(() -> {
            try {
                hold.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        // The marker is queued before the page change, so it comes out last only if the photo
        // tasks are posted in front of it.
        manager.worker.mHandler.post(() -> {
            seen.add("queued");
            done.countDown();
        });
        // The page change reaches both the observer and the data listener: two lists, each posted
        // ahead of the queued message.
        adapter.setCurrentPosition(5);
        // Releases the worker, which then runs the two lists posted at the front and after them
        // the marker.
        hold.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Each list runs current, next, previous (5, 6, 4). It appears twice, once from the
        // observer and once from the data listener, before the marker.
        assertEquals(Arrays.asList(5, 6, 4, 5, 6, 4, "queued"), seen);
        manager.worker.quit();
    }
}
