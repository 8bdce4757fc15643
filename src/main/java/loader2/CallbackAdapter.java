/*
 * Adapts a DynamicSoLoader.LoadCallback to an RxJava ObservableEmitter. A finished load emits the
 * stored result and then completes the stream, and a failure becomes the stream's error. Success
 * payloads, progress and cancel queries are handed to LoadCallbacks helpers, and onStart goes to
 * ListenerUtils.attach.
 */
package loader2;

import androidx.annotation.NonNull;
import io.reactivex.ObservableEmitter;
import app.task.ListenerUtils;

import com.kwai.robust.PatchProxy;

import java.util.List;

public class CallbackAdapter implements DynamicSoLoader.LoadCallback {
    public final ObservableEmitter emitter;
    public final Object result;

    public CallbackAdapter(ObservableEmitter emitter, Object result) {
        this.emitter = emitter;
        this.result = result;
    }

    @Override
    public void onSoLoaded(List<String> paths) {
        if (PatchProxy.applyVoidOneRefs(paths, this, CallbackAdapter.class, "1")) {
            return;
        }
        // The loaded paths are ignored: subscribers receive the value given to the constructor,
        // followed by completion.
        emitter.onNext(result);
        emitter.onComplete();
    }

    @Override
    public void onError(@NonNull Exception e) {
        if (PatchProxy.applyVoidOneRefs(e, this, CallbackAdapter.class, "2")) {
            return;
        }
        emitter.onError(e);
    }

    @Override
    public void onSuccess(Object value) {
        LoadCallbacks.deliverSuccess(this, value);
    }

    @Override
    public boolean isCanceled() {
        return LoadCallbacks.isCanceled(this);
    }

    @Override
    public void onProgress(float progress) {
        LoadCallbacks.deliverProgress(this, progress);
    }

    @Override
    public void onStart() {
        ListenerUtils.attach(this);
    }
}
