/*
 * Contract for a host that checks, fetches, adds and removes tabs by string id, toggles its
 * enabled state and relays ViewPager page-change listeners. TabItem is the base type for the tabs
 * it takes.
 */
package live.gzone.tab;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.kwai.live.gzone.tab.bean.LiveGzoneTabSource;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public interface GzoneTabHost {
    boolean hasTab(String id);

    TabAction getTab(String id);

    void addTab(TabItem tab);

    void removeTab(TabItem tab);

    void setEnabled(boolean enabled);

    void addPageChangeListener(ViewPager.OnPageChangeListener listener);

    void removePageChangeListener(ViewPager.OnPageChangeListener listener);

    abstract class TabItem {
        public String id;

        public TabItem(String id) {
            if (PatchProxy.applyVoidOneRefs(id, this, TabItem.class, "1")) {
                return;
            }
            this.id = id;
        }

        public abstract void bindSource(LiveGzoneTabSource source);

        @Override
        public boolean equals(Object obj) {
            Object applied = PatchProxy.applyOneRefs(obj, this, TabItem.class, "2");
            if (applied != PatchProxyResult.class) {
                return ((Boolean) applied).booleanValue();
            }
            // Two items are equal when their ids match under TextUtils.equals, which also counts
            // two null ids as equal. bindSource and any subclass state play no part, and a
            // PatchProxy result, when present, decides instead.
            return TextUtils.equals(this.id, obj instanceof TabItem ? ((TabItem) obj).id : null);
        }
    }
}
