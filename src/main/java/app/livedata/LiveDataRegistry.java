/*
 * Keeps one map from names to MutableLiveData for each Long key, and detaches a lifecycle owner's
 * observers from those LiveData. ScopedLiveDataStore fills the per-key maps; removeKey detaches
 * the observers for one key and then drops its map.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class LiveDataRegistry {
    /**
     * Shared with ScopedLiveDataStore, which reads and inserts into the inner maps directly.
     */
    public Map<Long, Map<String, MutableLiveData<Object> > > liveDataByKey;
    public LifecycleOwner owner;
    public LiveDataRegistry(LifecycleOwner owner) {
        if (PatchProxy.applyVoidOneRefs(owner, this, LiveDataRegistry.class, "1")) {
            return;
        }
        this.owner = owner;
        this.liveDataByKey = new HashMap<Long, Map<String, MutableLiveData<Object> >>();
    }
    public final void detachObservers(Long key) {
        if (PatchProxy.applyVoidOneRefs(key, this, LiveDataRegistry.class, "11")) {
            return;
        }
        // A key with no map is a no-op, since no LiveData was created for it.
        Map<String, MutableLiveData<Object> > liveDatas   = liveDataByKey.get(key);
        if (liveDatas != null) {
            for (String s : liveDatas.keySet()) {
                Object patched = PatchProxy.applyTwoRefs(key, s, this, LiveDataRegistry.class, "3");
                LiveData liveData;
                if (patched != PatchProxyResult.class) {
                    liveData = (MutableLiveData) patched;
                } else {
                    Object typedPatched = PatchProxy.applyThreeRefs(key, s, Object.class, this, LiveDataRegistry.class, "2");
                    if (typedPatched != PatchProxyResult.class) {
                        liveData = (MutableLiveData) typedPatched;
                    } else {
                        // Fallback get-or-create. Because s comes from this key's own keySet, the
                        // entry already exists, so nothing is inserted while the loop iterates
                        // that map.
                        if (liveDataByKey.containsKey(key) == false) {
                            liveDataByKey.put(key, new HashMap<String, MutableLiveData<Object> >());
                        }
                        Map<String, MutableLiveData<Object> > liveDataMap = liveDataByKey.get(key);
                        if (liveDataMap.containsKey(s) == false) {
                            liveDataMap.put(s, new MutableLiveData<Object>());
                        }
                        liveData = liveDataMap.get(s);
                    }
                }
                // Removes every observer registered under this registry's owner from that
                // LiveData; observers of other owners stay attached.
                liveData.removeObservers(owner);
            }
        }


    }

    public void removeKey(Long key) {
        if (PatchProxy.applyVoidOneRefs(key, this, LiveDataRegistry.class, "12")) {
            return;
        }
        // Detach before removing. Once the key is gone, detachObservers would find no map and the
        // observers would stay attached.
        detachObservers(key);
        liveDataByKey.remove(key);
    }
}
