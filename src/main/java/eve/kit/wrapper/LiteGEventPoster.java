/*
 * Two-hop poster for a lite protobuf message. Running LiteGEventPoster schedules a LiteGEventTask
 * on the executor from ExecutorProvider. That task converts the message with
 * EveKitConfig.converter and hands the result to EveManager.postEvent. The same message reference
 * is carried from the poster's constructor to the task.
 */
package eve.kit.wrapper;

import com.google.protobuf.GeneratedMessageLite;
import com.kwai.robust.PatchProxy;
import com.kwai.sdk.eve.EveManager;

import executor.ExecutorProvider;

public final class LiteGEventPoster implements Runnable {

    public final GeneratedMessageLite<?, ?> message;

    public static final class LiteGEventTask implements Runnable {

        public final GeneratedMessageLite<?, ?> message;

        public LiteGEventTask(GeneratedMessageLite<?, ?> generatedMessageLite) {
            this.message = generatedMessageLite;
        }

        @Override // java.lang.Runnable
        public final void run() {
            if (PatchProxy.applyVoid(this, LiteGEventTask.class, "1")) {
                return;
            }
            EveManager.INSTANCE.postEvent(EveKitConfig.converter.invoke(this.message));
        }
    }

    public LiteGEventPoster(GeneratedMessageLite<?, ?> generatedMessageLite) {
        this.message = generatedMessageLite;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, LiteGEventPoster.class, "1")) {
            return;
        }
        // Conversion and postEvent happen later on the executor's thread, not on the thread
        // calling run.
        ExecutorProvider.INSTANCE.getExecutor().execute(new LiteGEventTask(this.message));
    }
}
