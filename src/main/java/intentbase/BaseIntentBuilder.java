package intentbase;

import android.content.Context;
import android.content.Intent;

import intentbuilder.IntentBuilder;

/**
 * Base of the screen-start builders: a subclass's start method puts the context and a new intent
 * into intentData, then calls onIntentCreated; its setters add extras to that intent.
 */
public abstract class BaseIntentBuilder<T> implements IntentBuilder<T> {
    public final IntentData intentData = new IntentData();

    /** Runs once the context and intent are set; subclasses may add to the intent here. */
    protected void onIntentCreated() {
    }

    /** The context and intent that the builder fills. */
    public static class IntentData {
        public Context context;
        public Intent intent;
    }
}
