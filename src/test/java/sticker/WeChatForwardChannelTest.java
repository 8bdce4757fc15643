/*
 * Checks a forward channel that sends a share's cover as an image message. Building the message
 * points its image object at the cover file and attaches a thumbnail 150 pixels wide. Sharing
 * through an operator, with the target app absent, must end in an IOException whose message
 * contains "not installed".
 */
package sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.share.processor.QqShareProcessorTest;

@RunWith(RobolectricTestRunner.class)
public class WeChatForwardChannelTest {

    @Test
    public void theCoverGoesAsAnImageMessageAndFailsWhileWeChatIsAbsent() throws Exception {
        QqShareProcessorTest.PanelActivity activity =
                Robolectric.buildActivity(QqShareProcessorTest.PanelActivity.class).setup().get();
        // The cover is a real 600×300 JPEG in the activity's cache directory, so the channel has a
        // readable file to point at and to scale.
        File cover = new File(activity.getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, null);
        model.setCover(cover);
        WeChatForwardChannel channel = new WeChatForwardChannel(true, null, 0, null, 14, null);

        WXMediaMessage message = channel.buildImageMessage(model);
        assertEquals(cover.getAbsolutePath(), ((WXImageObject) message.mediaObject).imagePath);
        Bitmap thumb = BitmapFactory.decodeByteArray(message.thumbData, 0, message.thumbData.length);
        // Only the width is asserted: the 600-pixel-wide cover yields a thumbnail 150 pixels wide.
        assertEquals(150, thumb.getWidth());

        KwaiOperator operator = new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR);
        TestObserver<OperationModel> observer = channel.share(operator).test();
        // The share may finish on the main looper, so each round waits 20 ms and then drains that
        // looper. The loop stops as soon as an error arrives, or after 100 rounds, about two
        // seconds of waiting.
        for (int i = 0; i < 100 && observer.errorCount() == 0; i++) {
            observer.awaitTerminalEvent(20, TimeUnit.MILLISECONDS);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        observer.assertError(IOException.class);
        // The actual message is passed as the assertion text, so a failure shows what the error
        // said.
        assertTrue(observer.errors().get(0).getMessage(), observer.errors().get(0).getMessage().contains("not installed"));
    }
}
