/*
 * Drives a PagingPresenter through onBind and onUnbind over a bare ListPageComponent, and reads
 * the component's viewModel as the state the presenter fills.
 */
package app.paging.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.page.list.ListPageComponent;
import app.page.list.ListPageState;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Binding the paging presenter fills the list page state; unbinding clears it. */
@RunWith(RobolectricTestRunner.class)
public class PagingPresenterTest {
    @Test
    public void bindCopiesPresenterStateAndUnbindClearsIt() {
        // An empty anonymous subclass built with a null argument is enough, because the test only
        // reads its viewModel.
        ListPageComponent<Object, String> component = new ListPageComponent<Object, String>(null) { };
        PagingPresenter<String> presenter = new PagingPresenter<>(component);
        List<Object> items = Arrays.asList("a", "b");
        presenter.items = items;
        presenter.pageNum = 2;
        presenter.lastItem = "b";

        presenter.onBind();
        ListPageState<?> state = (ListPageState<?>) component.viewModel;
        // The same list instance is handed over, not a copy; pageNum becomes selectedIndex and
        // lastItem becomes data.
        assertSame(items, state.items);
        assertEquals(2, state.selectedIndex);
        assertEquals("b", state.data);

        presenter.onUnbind();
        assertNull(state.data);
        assertNull(state.items);
        // Unbinding resets selectedIndex to -1, not 0.
        assertEquals(-1, state.selectedIndex);
    }
}
