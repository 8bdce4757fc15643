/*
 * Checks that putting a second provider under the same class in PresenterRegistry replaces the
 * first one. It also checks that PresenterAdapter keeps the presenter of each view holder it
 * creates in presenters. When a RecyclerView drops the adapter, those presenters are destroyed in
 * the order they were created and the list is emptied.
 */
package presenter.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listitem.ListItem;
import listsource.ItemSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import presenter.PresenterRegistry;

@RunWith(RobolectricTestRunner.class)
public class PresenterAdapterTest {

    /**
     * Adds its name to a shared list when destroyed, so the order of destruction can be checked.
     */
    static final class NamedPresenter extends PresenterV2 {
        final String name;
        final List<String> destroyed;

        NamedPresenter(String name, List<String> destroyed) {
            this.name = name;
            this.destroyed = destroyed;
        }

        @Override
        protected void onDestroy() {
            destroyed.add(name);
        }
    }

    @Test
    public void theLastRegisteredProviderWinsAndDetachDestroysInCreationOrder() {
        List<String> destroyed = new ArrayList<>();
        PresenterRegistry.presenterProviders.put(NamedPresenter.class, () -> new NamedPresenter("first", destroyed));
        // The second put under the same class key replaces the first, so the provider read back
        // creates "second".
        PresenterRegistry.presenterProviders.put(NamedPresenter.class, () -> new NamedPresenter("second", destroyed));
        PresenterRegistry.PresenterProvider provider = PresenterRegistry.presenterProviders.get(NamedPresenter.class);
        assertEquals("second", ((NamedPresenter) provider.createPresenter()).name);

        List<String> names = new ArrayList<>(Arrays.asList("a", "b"));
        // An empty source is enough, because view holders are created directly and nothing is
        // bound.
        ItemSource<ListItem> source = new ItemSource<ListItem>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public ListItem getItem(int position) {
                return null;
            }
        };
        PresenterAdapter<PresenterViewHolder> adapter = new PresenterAdapter<>(source,
                (parent, viewType) -> new PresenterViewHolder(new View(parent.getContext()), new NamedPresenter(names.remove(0), destroyed)));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        adapter.onCreateViewHolder(parent, 0);
        adapter.onCreateViewHolder(parent, 0);

        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        // Attaching and then detaching the adapter is what triggers destruction of the presenters
        // it holds.
        recyclerView.setAdapter(adapter);
        recyclerView.setAdapter(null);
        assertEquals(Arrays.asList("a", "b"), destroyed);
        assertEquals(0, adapter.presenters.size());
    }
}
