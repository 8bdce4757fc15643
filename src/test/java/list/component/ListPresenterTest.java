/*
 * Follows one presenter through its life on a page host. Construction gives it a unique id, starts
 * its lifecycle and registers it in the host's presenter map and id pool. Its event bus delivers
 * to a sibling presenter. destroy moves it to DESTROYED and removes its id from those registries
 * and from the refresh subscriptions, while the sibling's entry stays.
 */
package list.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.livedata.LiveDataRegistry;

import itemkey.KeyComparator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class ListPresenterTest {
    static class CardPresenter extends ListPresenter {
        CardPresenter(PageDurationCalculator host) { super(host); }
        @Override public KeyComparator createDiffer() { return new KeyComparator(); }
        @Override public ListPresenter getOwner() { return this; }
        @Override public Long getKey() { return getId(); }
        @Override public String getName() { return "card"; }
    }

    @Test
    public void aPresenterIsStartedWhileRegisteredAndDestroyLeavesNoTrace() {
        // A bare lifecycle owner gives the live data registry something to bind to without an
        // activity.
        LifecycleOwner page = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        PageDurationCalculator host = new PageDurationCalculator(null, new LiveDataRegistry(page));
        CardPresenter first = new CardPresenter(host);
        CardPresenter second = new CardPresenter(host);

        assertNotEquals(first.getId(), second.getId());
        assertEquals(Lifecycle.State.STARTED, first.getLifecycle().getCurrentState());
        assertSame(first, host.getPresenters().get(first.getId()));
        assertTrue(host.getIdPool().liveDataByKey.containsKey(first.getId()));

        List<Object> seenBySecond = new ArrayList<>();
        // The first presenter only observes refresh and never subscribes; after destroy, no
        // refresh entry for its id remains.
        first.getEventBus().observe("refresh");
        second.getEventBus().observe("refresh").subscribe(e -> seenBySecond.add(e.data));
        first.getEventBus().post("refresh", "page 2");
        // The post from the first presenter reaches the second's subscriber exactly once.
        assertEquals(1, seenBySecond.size());

        first.destroy();

        assertEquals(Lifecycle.State.DESTROYED, first.getLifecycle().getCurrentState());
        assertFalse(host.getPresenters().containsKey(first.getId()));
        assertFalse(host.getIdPool().liveDataByKey.containsKey(first.getId()));
        assertFalse(host.getRxBusHolder().subscriptions.get("refresh").containsKey(first.getId()));
        assertTrue(host.getRxBusHolder().subscriptions.get("refresh").containsKey(second.getId()));
        // destroy also detaches the presenter.
        assertFalse(first.isAttached());
    }
}
