/*
 * Covers two parts of the load-more component. With no footer layouts, obtainView returns a gone
 * Space laid out as a full-width RecyclerView row. The module's dependency holder exposes its
 * members in an accessor registry, both under string keys and under its own class.
 */
package loadmore.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import host.RecyclerHost;
import list.component.DataCenter;
import list.component.ListConfig;
import list.component.PageList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreHelperTest {

    @Test
    public void withoutFooterLayoutsObtainViewGivesAnInvisibleSpace() {
        ListConfig config = new ListConfig(() -> 10);
        // The host returns null for the recycler view and the adapter, yet obtainView still builds
        // its view from the config alone.
        LoadMoreHelper helper = new LoadMoreHelper(new RecyclerHost() {
            @Override
            public RecyclerView getRecyclerView() {
                return null;
            }

            @Override
            public ListConfig getListConfig() {
                return config;
            }

            @Override
            public RecyclerView.Adapter getAdapter() {
                return null;
            }
        });

        View view = helper.obtainView(0);
        assertTrue(view instanceof Space);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        // The params are RecyclerView's own type, so the view can sit in the list as a row.
        assertTrue(view.getLayoutParams() instanceof RecyclerView.LayoutParams);
    }

    @Test
    public void dependenciesAreProvidedUnderTheirNames() {
        DataCenter dataCenter = new DataCenter();
        PageList pageList = new PageList();
        ComponentModule.Dependencies dependencies =
                new ComponentModule.Dependencies(null, null, pageList, dataCenter, null);

        AccessorRegistry registry = AccessorRegistry.of(dependencies);
        // The names are bound as written beside them: COMPONENT_MODULE gives the data center.
        assertSame(dataCenter, registry.getByKey("COMPONENT_MODULE"));
        assertSame(pageList, registry.getByKey("CURRENT_MODULE_CONTEXT"));
        // The holder itself is also found by its class.
        assertSame(dependencies, registry.getByClass(ComponentModule.Dependencies.class));
    }
}
