/*
 * Builds an anonymous ItemLayout on a framework list-item layout whose createView and createHolder
 * delegate back into ItemViewFactory and ItemBinderFactory. The layout contains text1. Inflating
 * for a FrameLayout parent must yield a view holding text1 that is neither attached to nor added
 * to that parent. The holder must pair an inflated view with the very presenter the binder
 * returns.
 */
package app.presenter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.holder.ViewHolderBase;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import feed.item.BaseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An item binder's layout is inflated for its parent, and its holder pairs that view with its presenter. */
@RunWith(RobolectricTestRunner.class)
public class ItemViewFactoryTest {
    @Test
    public void layoutIsInflatedAndPairedWithThePresenter() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        PresenterV2 presenter = new PresenterV2();
        ItemLayout binder = new ItemLayout() {
            public int getLayoutId() { return android.R.layout.simple_list_item_1; }
            // The binder's own methods route into the factories, so createHolder below goes
            // through ItemBinderFactory.createViewHolder.
            public View createView(ViewGroup viewGroup) { return ItemViewFactory.createItemView(this, viewGroup); }
            public Class<? extends BaseItem> getItemClass() { return BaseItem.class; }
            public ViewHolderBase createHolder(ViewGroup viewGroup) { return ItemBinderFactory.createViewHolder(this, viewGroup); }
            public PresenterV2 getPresenter() { return presenter; }
        };

        View view = ItemViewFactory.createItemView(binder, parent);
        assertNotNull(view.findViewById(android.R.id.text1));
        // A view that already had a parent could not be added to another ViewGroup later, so it
        // must come back detached.
        assertNull(view.getParent());
        assertEquals(0, parent.getChildCount());

        ViewHolderBase holder = binder.createHolder(parent);
        assertNotNull(holder.itemView.findViewById(android.R.id.text1));
        // The holder keeps the binder's presenter instance itself, not a new one.
        assertSame(presenter, holder.presenter);
    }
}
