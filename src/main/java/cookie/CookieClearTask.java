package cookie;

import com.velbeno.gifshow.util.rx.RxBus;

/** Tells the app, on the dispatcher's thread, that all cookies were cleared. */
public final class CookieClearTask implements Runnable {

    @Override
    public void run() {
        RxBus.INSTANCE.post(new CookieClearEvent());
    }
}
