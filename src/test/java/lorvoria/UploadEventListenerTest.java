/*
 * Captures UploadEventListener inside Observable.create so the test can fire upload callbacks by
 * hand; each emitted item is the UploadTask2, mapped to its progress. It checks that mid-upload
 * progress stays below 100 and that a success for another token is ignored. A matching success
 * emits 100, records the file key and completes, and a failed upload ends the stream with
 * RxRickonException.
 */
package lorvoria;

import com.ks.ksuploader.KSUploaderCloseReason;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import token.RickonToken;

@RunWith(RobolectricTestRunner.class)
public class UploadEventListenerTest {

    @Test
    public void progressIsScaledBelowHundredAndOnlyThisTokensSuccessCompletes() {
        RickonToken token = new RickonToken();
        token.mToken = "t1";
        UploadTask2 task = new UploadTask2("/sdcard/a.jpg", "t1");
        AtomicReference<UploadEventListener> listener = new AtomicReference<>();
        // The listener is created once the test subscribes; map turns every emitted task into its
        // progress field.
        TestObserver<Integer> observer = Observable.create(emitter ->
                listener.set(new UploadEventListener(task, emitter, token))).map(t -> ((UploadTask2) t).progress)
                .test();

        // Progress 0.5 comes out as 49 rather than 50, so the scaling keeps progress below 100
        // until the success step.
        listener.get().onProgress(0.5, 0, 0);
        // The success carries token "other", which differs from the listener's "t1", so it emits
        // nothing and the stream stays open.
        listener.get().onComplete(KSUploaderCloseReason.KSUploaderCloseReason_UploadSucceeded, 200, "", "k",
                "other", 1, "");
        observer.assertValues(49).assertNotComplete();

        listener.get().onComplete(KSUploaderCloseReason.KSUploaderCloseReason_UploadSucceeded, 200, "", "key1",
                "t1", 1, "");
        observer.assertValues(49, 100).assertComplete();
        org.junit.Assert.assertEquals("key1", task.fileKey);
    }

    @Test
    public void aFailedUploadEndsTheStreamWithAnError() {
        RickonToken token = new RickonToken();
        token.mToken = "t1";
        AtomicReference<UploadEventListener> listener = new AtomicReference<>();
        TestObserver<Object> observer = Observable.create(emitter ->
                listener.set(new UploadEventListener(new UploadTask2("/f", "t1"), emitter, token))).test();
        // A failed close reason with code 500 and no file key errors the stream instead of
        // emitting a value.
        listener.get().onComplete(KSUploaderCloseReason.KSUploaderCloseReason_UploadFailed, 500, "", null,
                "t1", 0, "");
        observer.assertError(com.kwai.library.rickon.RxRickonException.class);
    }
}
