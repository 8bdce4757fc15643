package module.loader;

import io.reactivex.subjects.Subject;

import qrcode.ScanParamsBuilder;

import qrresult.QrScanResult;

public final class SubjectNotifier implements Runnable {
    public final QrScanResult mController;
    public final ScanParamsBuilder mEvent;

    public SubjectNotifier(QrScanResult mController, ScanParamsBuilder mEvent) {
        this.mController = mController;
        this.mEvent = mEvent;
    }

    @Override
    public void run() {
        QrScanResult mController = this.mController;
        ScanParamsBuilder mEvent = this.mEvent;
        // Nothing happens if there is no subject map or no KEY_SHOW_MASK entry. The map is fetched
        // up to three times.
        if (mController.getQRCodeSubjects() != null 
            && mController.getQRCodeSubjects().get("KEY_SHOW_MASK") != null) {
            // Any exception here, including a failed cast to Subject, is printed and swallowed, so run
            // never throws from this call.
            try {
                ((Subject) mController.getQRCodeSubjects()
                    .get("KEY_SHOW_MASK")).onNext(mEvent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
