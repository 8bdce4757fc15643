package rules;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import qrhandler.BaseQrHandler;
import qrresult.QrScanResult;

/**
 * The QR handlers of the scan pages (service -1601389315): QRCodeConfigUpdater fills the rules,
 * scan and handle run a decoded text through them.
 */
public class QRCodeRuleRegistry {
    public final List<BaseQrHandler> rules = new ArrayList<>();
    /** Set once the rules have been filled. */
    public volatile boolean ready;

    /** Emits the result once the first matching handler took it (it is then consumed) or none did. */
    public Observable<QrScanResult> scan(Activity activity, QrScanResult result) {
        return Observable.fromCallable(() -> {
            dispatch(activity, result);
            return result;
        });
    }

    public Observable<QrScanResult> handle(Activity activity, QrScanResult result) {
        return scan(activity, result);
    }

    private void dispatch(Activity activity, QrScanResult result) {
        List<BaseQrHandler> ordered;
        synchronized (rules) {
            ordered = new ArrayList<>(rules);
        }
        Collections.sort(ordered, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
        for (BaseQrHandler handler : ordered) {
            if (handler.matches(activity, result) && handler.handle(activity, result)) {
                result.setConsumed(true);
                return;
            }
        }
    }
}
