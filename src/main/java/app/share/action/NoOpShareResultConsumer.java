/*
 * ShareResultConsumer that ignores every result. ShareAction passes it when a share needs no
 * result handling.
 */
package app.share.action;

import app.garnevio.ShareResult;
import app.garnevio.ShareResultConsumer;
import sharemodel.ShareRequest;

public class NoOpShareResultConsumer implements ShareResultConsumer {
    @Override
    public void consume(@androidx.annotation.NonNull ShareResult result, @androidx.annotation.NonNull ShareRequest request) {
    }
}
