/*
 * Gives a view of one key in a LiveDataRegistry. The constructor fetches that key's
 * name-to-LiveData map, creating it if needed, and keeps a reference to it. getLiveData creates
 * entries on first use, and setValue2 writes a value through one of them.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class ScopedLiveDataStore {
    public LifecycleOwner owner;
    public LiveDataRegistry registry;
    public Long key;
    public Map<String, MutableLiveData<Object>> liveDataMap;

    public ScopedLiveDataStore(Long key, LiveDataRegistry registry, LifecycleOwner owner) {
        if (PatchProxy.applyVoidThreeRefs(key, registry, owner, this, ScopedLiveDataStore.class, "1")) {
            return;
        }
        this.key = key;
        this.registry = registry;
        this.owner = owner;
        if (this.registry.liveDataByKey.containsKey(key) == false) {
            this.registry.liveDataByKey.put(key, new HashMap<String, MutableLiveData<Object>>());
        }
        // This is the same map object the registry holds, so entries added here are seen by
        // detachObservers and dropped by removeKey.
        this.liveDataMap = this.registry.liveDataByKey.get(key);
    }

    public <T/*泛型*/> MutableLiveData<T> getLiveData(String s, Class<T> clazz) {
        Object patched = PatchProxy.applyTwoRefs(s, clazz, this, ScopedLiveDataStore.class, "2");
        if (patched != PatchProxyResult.class) {
            return (MutableLiveData) patched;
        }
        if (liveDataMap.containsKey(s) == false) {
            liveDataMap.put(s, new MutableLiveData<Object>());
        }
        // Unchecked cast: clazz only reaches the hook, so asking for one name with two different
        // types returns the same object.
        return (MutableLiveData<T>) liveDataMap.get(s);
    }

    public void setValue2(String s, Object value) {
        if (PatchProxy.applyVoidTwoRefs(s, value, this, ScopedLiveDataStore.class, "9")) {
            return;
        }
        MutableLiveData liveData = getLiveData(s, Object.class);
        // LiveData.setValue is meant for the main thread; active observers are notified during
        // this call.
        liveData.setValue(value);
    }
    
}
