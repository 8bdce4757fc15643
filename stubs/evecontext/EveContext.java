package evecontext;

import android.content.Context;

/**
 * Stand-in for the on-device inference SDK: the context that an inference task runs in.
 */
public class EveContext {
    private final Context context;

    public EveContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
