/*
 * RxJava Consumer holding a HomeFeedPageList; for each emitted value it casts to HomeFeedResponse
 * and requires the page list to be non-null.
 */
package app.lordafen;

import io.reactivex.functions.Consumer;

import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import homefeed.HomeFeedPageList;

import java.util.Objects;

public final class FeedResponseConsumer implements Consumer {
    public final HomeFeedPageList callback;

    public FeedResponseConsumer(HomeFeedPageList callback) {
        this.callback = callback;

    }
    @Override
    public final void accept(Object x) {
        HomeFeedPageList callback = this.callback;
        HomeFeedResponse it = (HomeFeedResponse)x;
        // Throws NullPointerException when the consumer was built with a null callback.
        Objects.requireNonNull(callback);
    }
}
