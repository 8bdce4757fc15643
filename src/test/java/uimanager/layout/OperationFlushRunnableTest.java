/*
 * Drives queued React Native view operations for one shadow node through a RenderProfileQueue and
 * records what reaches the native view layer. A proxy NativeViewOps logs create, manage and layout
 * calls into calls, and throws for the layout of tag 9. The test queues a ChildListAppender that
 * hands the node its operations, then an OperationFlushRunnable and a QueueNotifyRunnable. It
 * drains the queue and then idles the main looper so the flush actually runs.
 */
package uimanager.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.uimanager.RenderProfileQueue;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.facebook.react.uimanager.ReactShadowNodeImpl;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperationFlushRunnableTest {

    private final List<String> calls = new ArrayList<>();

    private final NativeViewOps ops = (NativeViewOps) Proxy.newProxyInstance(
            NativeViewOps.class.getClassLoader(), new Class[]{NativeViewOps.class}, (proxy, method, args) -> {
                if (method.getName().equals("createView")) {
                    calls.add("create " + args[1]);
                } else if (method.getName().equals("manageChildren")) {
                    // Only the first added child is logged, written as tag@index.
                    TagIndexPair added = ((TagIndexPair[]) args[2])[0];
                    calls.add("manage " + args[0] + " add " + added.tag + "@" + added.index);
                } else if (method.getName().equals("updateLayout")) {
                    // Tag 9 is the operation whose native call fails.
                    if ((Integer) args[1] == 9) {
                        throw new IllegalStateException("layout failed");
                    }
                    calls.add("layout " + args[1]);
                }
                return null;
            });

    @Test
    public void queuedNodeOperationsRunOnTheNextFrameWithTheMissingChildMountedAfterItsCreation() {
        UIViewOperationQueue queue = new UIViewOperationQueue(null, ops, 0);
        ReactShadowNodeImpl parent = new ReactShadowNodeImpl(1, queue);
        ReactShadowNodeImpl mounted = new ReactShadowNodeImpl(2, queue);
        ReactShadowNodeImpl node = new ReactShadowNodeImpl(3, queue);
        parent.addChild(mounted);
        parent.addChild(node);
        // Only child 2 counts as mounted, so node 3 is missing from its native parent at index 1.
        parent.mountedChildren.add(mounted);
        parent.k = true;
        // This recorded layout of the parent is expected to run again after the node's own
        // operations.
        parent.lastLayoutOperation = queue.new UpdateLayoutOperation(0, 1, 0, 0, 100, 100);

        RenderProfileQueue renderQueue = new RenderProfileQueue();
        renderQueue.waiting.set(true);
        renderQueue.add(new ChildListAppender(node, new ArrayList<>(Arrays.asList(
                queue.new CreateViewOperation(null, 3, "RCTView", null),
                queue.new UpdateLayoutOperation(0, 9, 0, 0, 1, 1),
                queue.new UpdateLayoutOperation(1, 3, 0, 50, 100, 50)))));
        renderQueue.add(new OperationFlushRunnable(node, null, 0));
        renderQueue.add(new QueueNotifyRunnable(renderQueue));

        new QueueDrainRunnable(renderQueue).run();
        // Draining only schedules the work; nothing reaches the native layer until the main looper
        // runs.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // The failing layout of tag 9 is skipped; the parent's recorded layout runs last.
        assertEquals(Arrays.asList("create 3", "manage 1 add 3@1", "layout 3", "layout 1"), calls);
        assertTrue(node.operations.isEmpty());
        // The waiting flag set at the start is cleared once the queue has been worked through.
        assertFalse(renderQueue.waiting.get());
    }
}
