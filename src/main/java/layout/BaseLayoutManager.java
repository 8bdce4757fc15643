/*
 * Abstract base for layout managers holding a name-keyed item cache, an owner and an item list;
 * subclasses supply sizing and item access.
 */
package layout;

import com.kwai.robust.PatchProxy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import layoutcore.LayoutOwner;

public abstract class BaseLayoutManager {
    public Map<String, LayoutItem> cache;
    public LayoutOwner owner;
    public List<Object> items;

    public BaseLayoutManager() {
        if (PatchProxy.applyVoid(this, BaseLayoutManager.class, "1")) {
            return;
        }
        // Runs only when PatchProxy.applyVoid returns false; owner and items start null and are
        // left to subclasses.
        cache = new ConcurrentHashMap<>();
    }

    public abstract Dimensions createSize();

    public abstract LayoutItem getItem(int index);

    public abstract CopyOnWriteArrayList<LayoutItem> getItems();

}
