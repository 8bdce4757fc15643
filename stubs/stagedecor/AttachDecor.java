package stagedecor;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.page.cost.ServiceHolder;
import com.velbeno.gifshow.page.cost.TracePool;

import stagetrace.InternalTrace;
import stagetrace.StageTrace;

/**
 * Stand-in for the stage-trace library's attach decor: ties a trace to its owner's life. When the
 * owner is destroyed, the trace is cleaned, so the registry's next page binds it afresh.
 */
public class AttachDecor extends ServiceHolder.Decor {
    @Override
    public void onAttach(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                StageTrace trace = TracePool.obtainWith(serviceHolder.registry, null, null);
                if (trace instanceof InternalTrace && ((InternalTrace) trace).getOwner() == source) {
                    ((InternalTrace) trace).clean();
                }
            }
        });
    }
}
