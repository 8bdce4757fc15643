package post.bridge;

import com.velbeno.utility.Log;

import io.reactivex.functions.Consumer;

/** The camera plugin did not load for goToPost, which has no callback: the failure is logged. */
public final class GoToPostError implements Consumer<Throwable> {
    public static final GoToPostError INSTANCE = new GoToPostError();

    @Override
    public void accept(Throwable error) {
        Log.error("PostBridgeModuleImpl", "goToPost failed", error);
    }
}
