/*
 * Key that decides whether two list items stand for the same content. Equality depends on the
 * module kind: a PresenterFactory module matches only the same instance, and a VirtualItem matches
 * on cacheKey and the host's params. Any other module needs the same class, index, args, cacheKey,
 * params and payload. hashCode uses the cacheKey value for a VirtualItem and otherwise the module
 * class name with the index.
 */
package list.component;

import app.presenter5.PresenterFactory;
import itemkey.CacheKey;
import itemkey.KeyComparator;
import com.google.common.base.Objects;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Arrays;

public class ListItemKey {
    public Object[] args;
    public ListHost config;
    public CacheKey cacheKey;
    public Object payload;

    public KrnInitParams module;
    public int index;

    @Override
    public boolean equals(Object obj) {
        // PatchProxy may answer the comparison; PatchProxyResult.class means the fields below
        // decide.
        Object result = PatchProxy.applyOneRefs(obj, this, ListItemKey.class, "2");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        ListItemKey listItemKey = (ListItemKey) obj;
        KrnInitParams krnInitParams = this.module;
        if (krnInitParams instanceof PresenterFactory) {
            return krnInitParams == listItemKey.module;
        } else if (!(krnInitParams instanceof VirtualItem)) {
            // Args are compared element by element, and the host params through KeyComparator
            // rather than by ListHost identity.
            return krnInitParams.getClass().equals(listItemKey.module.getClass()) && this.index == listItemKey.index && Arrays.equals(this.args, listItemKey.args) && Objects.equal(this.cacheKey, listItemKey.cacheKey) && KeyComparator.equal(this.config.getParams(), listItemKey.config.getParams()) && Objects.equal(this.payload, listItemKey.payload);
        } else {
            return Objects.equal(this.cacheKey, listItemKey.cacheKey) && KeyComparator.equal(this.config.getParams(), listItemKey.config.getParams());
        }
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, ListItemKey.class, "3");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        KrnInitParams krnInitParams = this.module;
        if (krnInitParams instanceof VirtualItem) {
            // Hashes only the cacheKey's value, matching the cacheKey-based equality for virtual
            // items.
            return Objects.hashCode(this.cacheKey.getKeyValue());
        }
        return Objects.hashCode(krnInitParams.getClass().getName(), this.index);
    }
    public ListItemKey(KrnInitParams krnInitParams, Object itemPayload, int itemIndex, ListHost listHost, CacheKey cacheKey, Object[] itemArgs) {
        // If PatchProxy handles construction, every field keeps its default of null or 0.
        if (PatchProxy.isSupport(ListItemKey.class) && PatchProxy.applyVoid(new Object[]{krnInitParams, itemPayload, Integer.valueOf(itemIndex), listHost, cacheKey, itemArgs}, this, ListItemKey.class, "1")) {
            return;
        }
        this.module = krnInitParams;
        this.payload = itemPayload;
        this.index = itemIndex;
        this.config = listHost;
        this.cacheKey = cacheKey;
        this.args = itemArgs;
    }
}
