/*
 * Runs a diff task on the differ's background executor against a list host built on a real
 * RecyclerView, then drains the main looper and checks what the host saw. The task diffs the old
 * list A, B against A, B, C. The result is applied on the main thread. The adapter gains a row
 * bound to itself, an event goes out on the event bus, a status value is set, the pager callback
 * fires and the layout helper's range widens. In diff mode the per-row calls give way to one
 * completion signal. A task whose generation is below the differ's is dropped with no effect.
 */
package app.listdiff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Pair;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.livedata.LiveDataRegistry;
import app.livedata.ScopedLiveDataStore;

import com.velbeno.gifshow.listcomponent.event.EventBus;
import com.velbeno.gifshow.listcomponent.layoutmanager.LayoutManagerHelper;
import com.velbeno.gifshow.listcomponent.layoutmanager.VirtualLayoutManager;

import diff.DiffListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import list.component.ComponentAdapter;
import list.component.ComponentConfig;
import list.component.ComponentUpdateCallback;
import list.component.ItemInfo;
import list.component.ListHost;
import list.diff.DiffCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import recycler.RecyclerHost;

@RunWith(RobolectricTestRunner.class)
public class AsyncDiffTaskTest {
    /**
     * Every diff listener and list-updated call in order, matched index by index with
     * onMainThread.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<Boolean> onMainThread = new ArrayList<>();
    /**
     * Names of the two event bus events this test subscribes to; other events are not recorded.
     */
    private final List<String> busEvents = new ArrayList<>();
    private AsyncListDiffer<Object> differ;
    private ListHost host;
    private ScopedLiveDataStore statusBus;
    /**
     * Bumped by the callback handed to the recycler host.
     */
    private int pagerUpdates;

    @Before
    public void setUp() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(RuntimeEnvironment.getApplication());
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerHost recyclerHost = new RecyclerHost(recyclerView, layoutManager, () -> pagerUpdates++);
        host = new ListHost("feed", recyclerHost, new LayoutManagerHelper(layoutManager, 0, 2));
        host.initializing = false;
        // Each item serves as its own string key.
        host.keyGenerator = item -> (String) item;
        host.diffListener = new DiffListener() {
            @Override public void onInserted(int position, int count) { record("inserted " + position + "," + count); }
            @Override public void onRemoved(int position, int count) { record("removed " + position + "," + count); }
            @Override public void onMoved(int from, int to) { record("moved " + from + "," + to); }
            @Override public void onChanged(int position, int count, Object payload) { record("changed " + position + "," + count); }
            @Override public void onDiffComplete() { record("complete"); }
        };
        // Equal strings match both as items and as contents, so A and B count as unchanged and
        // only C is new.
        DiffCallback sameString = new DiffCallback() {
            @Override public boolean areItemsTheSame(Object oldItem, Object newItem) { return oldItem.equals(newItem); }
            @Override public boolean areContentsTheSame(Object oldItem, Object newItem) { return oldItem.equals(newItem); }
        };
        differ = new AsyncListDiffer<>(new ComponentConfig(sameString, () -> record("list updated")));
        // Starting list, which each task built by task() reads as its old list.
        differ.currentList = Arrays.asList("A", "B");
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        // Store for scope 1L; the diff status is read back from it by name.
        statusBus = new ScopedLiveDataStore(1L, new LiveDataRegistry(owner), owner);
        EventBus eventBus = new EventBus();
        eventBus.toObservable("kscc.event.component.arch.diff.readyNotify").subscribe(e -> busEvents.add(e.name));
        eventBus.toObservable("kscc.event.component.arch.add_module.items").subscribe(e -> busEvents.add(e.name));
        host.adapter = new ComponentAdapter(host, "scope", differ, eventBus, statusBus);
        // The adapter starts with rows for A and B, matching the differ's current list.
        host.adapter.items.add(new Pair<>("A", new ItemInfo("scope", "A")));
        host.adapter.items.add(new Pair<>("B", new ItemInfo("scope", "B")));
    }

    /**
     * Also records whether the call ran on the main looper, so the test can see that results are
     * delivered there.
     */
    private void record(String call) {
        calls.add(call);
        onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * Builds a task that diffs the differ's current list against A, B, C, stamped with the given
     * generation. diffMode chooses per-row calls or a single completion.
     */
    private AsyncDiffTask task(int generation, boolean diffMode) {
        ComponentUpdateCallback callback = new ComponentUpdateCallback();
        callback.host = host;
        callback.diffMode = diffMode;
        AsyncDiffTask task = new AsyncDiffTask();
        task.differ = differ;
        task.generation = generation;
        task.oldList = differ.currentList;
        task.newList = Arrays.asList("A", "B", "C");
        task.updateCallback = callback;
        return task;
    }

    private void runInBackground(AsyncDiffTask task) throws Exception {
        // Waits up to five seconds for the background run, then drains the main looper so the
        // result delivered there is applied before the assertions.
        AsyncListDiffer.backgroundExecutor.submit(task).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anExtraRowIsInsertedOnTheMainThreadAndItsItemInfoFilledIn() throws Exception {
        runInBackground(task(0, false));

        // A, B, C against A, B keeps the first two rows, so the only change is one insertion at
        // index 2.
        assertEquals(Arrays.asList("inserted 2,1", "list updated"), calls);
        assertEquals(Arrays.asList(true, true), onMainThread);
        assertEquals(Arrays.asList("A", "B", "C"), differ.readOnlyList);
        Pair third = (Pair) host.adapter.items.get(2);
        assertEquals("C", third.first);
        assertSame(host.adapter, ((ItemInfo) third.second).adapter);
        assertEquals(Arrays.asList("kscc.event.component.arch.add_module.items"), busEvents);
        assertEquals(2, statusBus.getLiveData("component_diff_status", Integer.class).getValue().intValue());
        assertEquals(1, pagerUpdates);
        // The range now reaches 3, the new row count.
        assertEquals(3, host.layoutHelper.range.upper);
    }

    @Test
    public void inDiffModeOnlyOneCompletionIsSignalled() throws Exception {
        runInBackground(task(0, true));

        // Diff mode sends no per-row call; the list-updated callback comes before the single
        // completion.
        assertEquals(Arrays.asList("list updated", "complete"), calls);
        assertTrue(busEvents.contains("kscc.event.component.arch.diff.readyNotify"));
        // The third adapter row is still filled in, as in the row-by-row path.
        assertNotNull(host.adapter.items.get(2));
    }

    @Test
    public void aTaskOlderThanTheDifferIsDropped() throws Exception {
        // The differ is at generation 2 and the task at 1, so the task is stale.
        differ.runGeneration = 2;
        runInBackground(task(1, false));

        assertTrue(calls.isEmpty());
        assertEquals(Arrays.asList("A", "B"), differ.currentList);
        assertEquals(2, host.adapter.items.size());
        // No status was ever set, so the live data still holds null.
        assertNull(statusBus.getLiveData("component_diff_status", Integer.class).getValue());
    }
}
