/*
 * Two-hop poster for a lite protobuf message. Running LiteFEventPoster schedules a LiteFEventTask
 * on the executor from ExecutorProvider. That task converts the message with
 * EveKitConfig.converter and hands the result to EveManager.addEvent. The same message reference
 * is carried from the poster's constructor to the task.
 */
package eve.kit.wrapper;

import com.google.protobuf.GeneratedMessageLite;
import com.kwai.robust.PatchProxy;
import com.kwai.sdk.eve.EveManager;

import executor.ExecutorProvider;

public final class LiteFEventPoster implements Runnable {

    public final GeneratedMessageLite<?, ?> message;

    public static final class LiteFEventTask implements Runnable {

        public final GeneratedMessageLite<?, ?> message;

        public LiteFEventTask(GeneratedMessageLite<?, ?> generatedMessageLite) {
            this.message = generatedMessageLite;
        }

        @Override // java.lang.Runnable
        public final void run() {
            if (PatchProxy.applyVoid(this, LiteFEventTask.class, "1")) {
                return;
            }
            EveManager.INSTANCE.addEvent(EveKitConfig.converter.invoke(this.message));
        }
    }

    public LiteFEventPoster(GeneratedMessageLite<?, ?> generatedMessageLite) {
        this.message = generatedMessageLite;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, LiteFEventPoster.class, "1")) {
            return;
        }
        // Conversion and addEvent happen later on the executor's thread, not on the thread calling
        // run.
        ExecutorProvider.INSTANCE.getExecutor().execute(new LiteFEventTask(this.message));
    }
}
