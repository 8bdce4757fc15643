package stagecontext;

import android.content.Context;

/** Keeps the application context that page stages are recorded in; set at post-create. */
public final class StageContextInitializer {
    public static final StageContextInitializer INSTANCE = new StageContextInitializer();

    private Context context;

    private StageContextInitializer() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
