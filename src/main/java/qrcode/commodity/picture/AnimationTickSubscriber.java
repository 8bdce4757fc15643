/*
 * Observer of a Long tick stream that moves the presenter's upload image down by scrollStep on
 * each tick and wraps it back to the top; it hands its Disposable to the presenter so
 * disposeAnimation can stop it.
 */
package qrcode.commodity.picture;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

public class AnimationTickSubscriber implements io.reactivex.Observer<Long> {

    public final PicturePresenter host;

    public AnimationTickSubscriber(PicturePresenter host) {
        this.host = host;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable tDisposable) {
        host.animationDisposable = tDisposable;
    }

    @Override
    public void onNext(Long aLong) {
        if (PatchProxy.applyVoidOneRefs(aLong, this, AnimationTickSubscriber.class, "1")) {
            return;
        }
        host.scrollOffset += host.scrollStep;
        // Example: step 12, bar 240, screen 2000. The offset rises 12, 24 and so on up to 1764,
        // where 1764 plus 240 reaches 2000, so it resets to 0.
        if (host.scrollOffset + host.barHeight >= host.screenHeight) {
            host.scrollOffset = 0;
        }
        host.applyScrollMargin();
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
