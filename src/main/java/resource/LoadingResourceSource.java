package resource;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Emits the url of the loading resource to fetch. */
public final class LoadingResourceSource implements ObservableOnSubscribe<String> {

    public final String url;

    public LoadingResourceSource(String url) {
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        emitter.onNext(url);
        emitter.onComplete();
    }
}
