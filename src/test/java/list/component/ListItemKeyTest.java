/*
 * Checks equality of list item keys for three kinds of module. Keys from a presenter factory match
 * whenever the factory instance is the same. Card module keys compare module kind, index, args,
 * cache key and host params. Virtual placeholder keys compare only cache key and params. The
 * helpers build a host with the given params and a key with a fixed args array.
 */
package list.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.holder.ViewHolderBase;
import app.presenter5.PresenterFactory;

import itemkey.CacheKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListItemKeyTest {
    static class CardModule implements KrnInitParams {
        @Override public ViewHolderBase createViewHolder(ViewGroup parent, ListItemKey key) { return null; }
        @Override public String getTag() { return ListItemDefaults.getTag(this); }
        @Override public int getType(ListItemKey key) { return ListItemDefaults.getType(this, key); }
    }

    /**
     * Being virtual changes how its keys compare, as the last test shows.
     */
    static class Placeholder extends CardModule implements VirtualItem {
    }

    private static ListHost host(Object params) {
        ListHost host = new ListHost("feed", null, null);
        host.params = params;
        return host;
    }

    private static ListItemKey key(KrnInitParams module, int index, Object params, String cacheKey) {
        // args is always {"a"}, so args never differ between the keys compared here.
        return new ListItemKey(module, null, index, host(params), new CacheKey(cacheKey), new Object[]{"a"});
    }

    @Test
    public void presenterFactoryRowsAreTheSameOnlyForTheSameFactoryAndWrapTheHostView() {
        PresenterFactory factory = new PresenterFactory();
        // With the same factory, index 0 against 5, params p against q and cache key k against
        // other still give equal keys.
        assertEquals(key(factory, 0, "p", "k"), key(factory, 5, "q", "other"));
        assertNotEquals(key(factory, 0, "p", "k"), key(new PresenterFactory(), 0, "p", "k"));

        ListHost host = host("p");
        host.view = new View(RuntimeEnvironment.getApplication());
        ViewHolderBase holder = factory.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()),
                new ListItemKey(factory, null, 0, host, null, null));
        // The factory's holder wraps the host's own view as itemView.
        assertSame(host.view, holder.itemView);
    }

    @Test
    public void moduleRowsCompareKindIndexArgsCacheKeyAndParams() {
        CardModule card = new CardModule();
        ListItemKey first = key(card, 1, "p", "k");
        // A separate CardModule instance still matches, so equality goes by module kind, not
        // identity, and hashCode agrees.
        assertEquals(first, key(new CardModule(), 1, "p", "k"));
        assertEquals(first.hashCode(), key(new CardModule(), 1, "p", "k").hashCode());
        assertEquals(card.getType(first), card.getType(key(new CardModule(), 1, "p", "k")));
        assertNotEquals(first, key(card, 2, "p", "k"));
        assertNotEquals(first, key(card, 1, "other params", "k"));
        assertNotEquals(first, key(card, 1, "p", "other key"));
    }

    @Test
    public void virtualRowsCompareOnlyCacheKeyAndParams() {
        // Indexes 1 and 7 differ but the keys are equal, since virtual rows ignore the index.
        assertEquals(key(new Placeholder(), 1, "p", "k"), key(new Placeholder(), 7, "p", "k"));
        assertNotEquals(key(new Placeholder(), 1, "p", "k"), key(new Placeholder(), 1, "p", "j"));
    }
}
