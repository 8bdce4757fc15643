package app.qrcode.ar;

import com.kwai.robust.PatchProxy;

import app.scan.model.ActivityInfo2;
import io.reactivex.subjects.PublishSubject;
import app.subject.Subjects;

/**
 * Observable scan state. Each subject is created once, in the constructor.
 */
public class ARScanState {
    public boolean arVisible;
    public String currentUrl;

    public ARScanState() {
        if (PatchProxy.applyVoid(this, ARScanState.class, "1")) {
            return;
        }
        // Created after the patch check, so a constructor that returns early leaves every subject
        // null.
        this.resultText = Subjects.create();
        this.scanning = Subjects.create();
        this.cameraReady = Subjects.create();
        this.flashOn = Subjects.create();
        this.zoomLevel = Subjects.create();
        this.detectInfo = Subjects.create();
        this.torchOn = Subjects.create();
        this.loading = Subjects.create();
    }

    public PublishSubject<String> resultText;
    public PublishSubject<Boolean> scanning;
    public PublishSubject<Boolean> cameraReady;
    public PublishSubject<Boolean> flashOn;
    public PublishSubject<Integer> zoomLevel;
    public PublishSubject<ActivityInfo2> detectInfo;
    public PublishSubject<Boolean> torchOn;
    public PublishSubject<Boolean> loading;
}
