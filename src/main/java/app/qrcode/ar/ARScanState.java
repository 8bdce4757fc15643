/*
 * State shared across the AR scan page. It holds plain fields for visibility, the current URL and
 * dialog display, plus one RxJava PublishSubject per stream: result text, scanning, camera
 * readiness, flash, zoom, detection info, torch and loading. The constructor creates every
 * subject, so none is null afterwards unless a patch handles construction first.
 */
package app.qrcode.ar;

import com.kwai.robust.PatchProxy;

import app.scan.model.ActivityInfo2;
import io.reactivex.subjects.PublishSubject;

public class ARScanState {
    public boolean arVisible;
    public String currentUrl;
    /** Set while a result dialog shows over the AR page: scanning waits for it to close. */
    public boolean mIsDialogShow;

    public ARScanState() {
        if (PatchProxy.applyVoid(this, ARScanState.class, "1")) {
            return;
        }
        this.resultText = PublishSubject.create();
        this.scanning = PublishSubject.create();
        this.cameraReady = PublishSubject.create();
        this.flashOn = PublishSubject.create();
        this.zoomLevel = PublishSubject.create();
        this.detectInfo = PublishSubject.create();
        this.torchOn = PublishSubject.create();
        this.loading = PublishSubject.create();
    }

    /**
     * A PublishSubject delivers only the items emitted after a subscriber attaches, so anything
     * pushed before subscribing is not replayed.
     */
    public PublishSubject<String> resultText;
    public PublishSubject<Boolean> scanning;
    public PublishSubject<Boolean> cameraReady;
    public PublishSubject<Boolean> flashOn;
    public PublishSubject<Integer> zoomLevel;
    public PublishSubject<ActivityInfo2> detectInfo;
    public PublishSubject<Boolean> torchOn;
    public PublishSubject<Boolean> loading;
}
