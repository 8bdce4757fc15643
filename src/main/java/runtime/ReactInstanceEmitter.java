/*
 * Turns React context creation into an RxJava Single. Subscribing first registers a KRN init
 * listener that holds the emitter, then starts creating the context, so the Single's result comes
 * from that listener.
 */
package runtime;

import com.facebook.react.ReactInstanceManager;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.load.JsRuntimeState;
import com.kuaishou.krn.load.KrnReactContextLoader;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** On subscribe: listens for the instance's React context, then starts creating it (in the background or on the UI thread). */
public class ReactInstanceEmitter implements SingleOnSubscribe<JsRuntimeState> {
    private final ReactInstanceManager manager;
    private final KrnReactInstance krnInstance;
    private final boolean runInBackground;

    public ReactInstanceEmitter(ReactInstanceManager manager, KrnReactInstance krnInstance, boolean runInBackground) {
        this.manager = manager;
        this.krnInstance = krnInstance;
        this.runInBackground = runInBackground;
    }

    @Override
    public void subscribe(SingleEmitter<JsRuntimeState> emitter) {
        // The listener is added before creation starts so that a context which finishes quickly is
        // not missed.
        manager.addReactInstanceEventListener(KrnReactContextLoader.createInitListener(krnInstance, manager, emitter));
        KrnReactContextLoader.createReactContext(manager, false, runInBackground);
    }
}
