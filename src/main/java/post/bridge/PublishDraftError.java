package post.bridge;

import com.velbeno.utility.Log;

import io.reactivex.functions.Consumer;

/** The draft plugin did not load for publishFromDraftId, which answers nothing: the failure is logged. */
public final class PublishDraftError implements Consumer<Throwable> {
    public static final PublishDraftError INSTANCE = new PublishDraftError();

    @Override
    public void accept(Throwable error) {
        Log.error("PostBridgeModuleImpl", "publishFromDraftId failed", error);
    }
}
