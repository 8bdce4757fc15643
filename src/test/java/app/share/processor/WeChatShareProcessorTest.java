/*
 * Checks WeChatShareProcessor's choice of operation from mShareMethod and the model's mini program
 * info, and the availability rules of WechatForward. installedOverride and apiLevelOverride are
 * static fields on WechatForward.Companion that replace the installed-app check and its API level.
 * tearDown resets both to null, so one test's values do not leak into the next.
 */
package app.share.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.CoverRequest;
import app.share.forward.WechatForward;
import sticker.WeChatShareChannel;
import sticker.WeChatTimelineChannel;

@RunWith(RobolectricTestRunner.class)
public class WeChatShareProcessorTest {

    /**
     * Runs after each test; because the overrides are static, without this reset they would stay
     * set for later tests in the same process.
     */
    @After
    public void tearDown() {
        WechatForward.Companion.installedOverride = null;
        WechatForward.Companion.apiLevelOverride = null;
    }

    @Test
    public void aTokenRequestIsCopiedAndMiniProgramsPickTheirChannel() {
        // Marks WeChat as installed for this test.
        WechatForward.Companion.installedOverride = true;
        QqShareProcessorTest.PanelActivity activity =
                Robolectric.buildActivity(QqShareProcessorTest.PanelActivity.class).setup().get();
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, null);
        CoverRequest request = new CoverRequest();
        request.mShareMethod = "token";
        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        source.mShareUrl = "u";
        source.mShareMessage = "token#3";
        model.putShareInfo("", request, source);
        KwaiOperator operator = new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR);

        WeChatShareProcessor processor = new WeChatShareProcessor(true, model, null, 0, 12, null);
        // The processor built here uses the very forward instance returned by getDefaultForward.
        assertSame(WechatForward.companion.getDefaultForward(), processor.getForward());
        // Token path: the model is emitted, and the message token#3 goes to the clipboard, not the
        // URL u.
        processor.createShareObservable(operator).test().assertValue(model);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("token#3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // miniprogram with no miniProgramInfo yields a WeChatShareChannel; once the model carries
        // that info, the next processor yields a WeChatTimelineChannel.
        request.mShareMethod = "miniprogram";
        assertTrue(new WeChatShareProcessor(false, model, null, 0, 12, null).createOperation() instanceof WeChatShareChannel);
        model.miniProgramInfo = source;
        assertTrue(new WeChatShareProcessor(false, model, null, 0, 12, null).createOperation() instanceof WeChatTimelineChannel);
    }

    @Test
    public void momentsNeedAnApiLevelBelowWows() {
        WechatForward.Companion.installedOverride = true;
        // At this API level the forward for false is available and wowForward is not.
        WechatForward.Companion.apiLevelOverride = 553779201;
        assertTrue(WechatForward.companion.forwardFor(false).isAvailable());
        assertFalse(WechatForward.Companion.wowForward.isAvailable());
        // Once WeChat is marked as not installed, getForward(true) reports unavailable.
        WechatForward.Companion.installedOverride = false;
        assertFalse(WechatForward.companion.getForward(true).isAvailable());
    }
}
