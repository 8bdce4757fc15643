package post.bridge;

import bridgeapi.DraftIdParams;
import draft.DraftService;
import io.reactivex.functions.Consumer;

/** The draft plugin is loaded: the draft with the page's id is published from the current screen. */
public class PublishDraftCallback implements Consumer<DraftService> {
    public final PostBridgeModuleImpl module;
    public final DraftIdParams params;

    public PublishDraftCallback(PostBridgeModuleImpl module, DraftIdParams params) {
        this.module = module;
        this.params = params;
    }

    @Override
    public void accept(DraftService service) {
        service.publishDraft(ActivityHelper.tracker.getCurrent(), params.mDraftId);
    }
}
