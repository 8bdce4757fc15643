package post.bridge;

import io.reactivex.functions.Consumer;
import logging.Logger2;

/** postAtlas2's editor page has closed: its result code is logged; the page hears on completion. */
public final class AtlasNextConsumer implements Consumer<Object> {
    public static final AtlasNextConsumer INSTANCE = new AtlasNextConsumer();

    private AtlasNextConsumer() {
    }

    @Override
    public void accept(Object resultCode) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "postAtlas() editor result=" + resultCode);
    }
}
