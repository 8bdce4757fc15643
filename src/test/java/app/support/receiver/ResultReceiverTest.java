/*
 * Checks app.support.receiver.ResultReceiver in two ways. With a handler, send posts the result to
 * that handler's thread. A copy read back from a Parcel forwards send to the original receiver.
 * Recorder keeps the last code and bundle, starting from -1 and null so that a missing delivery
 * shows.
 */
package app.support.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {
    static class Recorder extends ResultReceiver {
        int code = -1;
        Bundle data;

        Recorder(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            code = resultCode;
            data = resultData;
        }
    }

    @Test
    public void sendPostsResultToHandler() {
        Recorder receiver = new Recorder(new Handler(Looper.getMainLooper()));
        Bundle b = new Bundle();
        // Pausing the main looper holds the posted message, which proves send does not call
        // onReceiveResult directly.
        ShadowLooper.pauseMainLooper();
        receiver.send(1, b);
        assertNull(receiver.data);
        // Running the queued message is what delivers the result.
        ShadowLooper.idleMainLooper();
        assertEquals(1, receiver.code);
        assertSame(b, receiver.data);
    }

    @Test
    public void parceledCopyForwardsToTheOriginal() {
        // No handler, so the delivery checked below happens without running the main looper.
        Recorder receiver = new Recorder(null);
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        // Rewind to the start, or the constructor would read past the data just written.
        parcel.setDataPosition(0);
        ResultReceiver copy = new ResultReceiver(parcel);
        // The parcel is recycled before send, so the copy must not need the parcel after it is
        // constructed.
        parcel.recycle();
        Bundle b = new Bundle();
        b.putString("k", "v");
        copy.send(2, b);
        assertEquals(2, receiver.code);
        assertEquals("v", receiver.data.getString("k"));
    }
}
