package app.launch;

import com.kwai.robust.PatchProxy;
import com.kwai.yoda.model.LaunchModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LaunchInterceptorChain {
    public List<LaunchInterceptor<LaunchModel>> interceptors;

    public LaunchInterceptorChain() {
        // Robust hot-patch hook: skip the original body when a patch handled it
        if (PatchProxy.applyVoid(this, LaunchInterceptorChain.class, "1")) {
            return;
        }
        // CopyOnWriteArrayList lets interceptors be added while another thread iterates. If a
        // patch handled the constructor, this field stays null.
        interceptors = new CopyOnWriteArrayList<>();
    }
}
