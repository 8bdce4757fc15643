package builders;

import android.content.Context;
import android.content.Intent;

import intentbuilder.IntentBuilder;

/**
 * Base of the screen-intent builders: holds the context and the intent that the builder's init
 * sets up and its setters fill in.
 */
public abstract class BaseIntentBuilder<T> implements IntentBuilder<T> {

    /** The context the intent is built for, and the intent itself. */
    public static class Params {
        public Context context;
        public Intent intent;
    }

    protected final Params params = new Params();

    /** Called by init once the context and intent are set; subclasses add their own defaults. */
    protected void onInitialized() {
    }
}
