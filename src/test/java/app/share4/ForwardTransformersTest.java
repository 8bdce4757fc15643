/*
 * Robolectric tests for the forward transformers and the copy-link share. Each share runs in a
 * KwaiOperator built on a real GifshowActivity subclass and composes an Observable of the
 * operator's model. The tests then check the toast that ToastManager and KsToast show, and the
 * system clipboard. Toast state is static, so it is cleared before each test, and the main looper
 * runs out the toasts' timers after each one.
 */
package app.share4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.model.CoverRequest;
import app.share2.CopyLinkOperation;
import app.toast.KsToast;
import app.toast.ToastManager;
import io.reactivex.Observable;
import share.forward2.DefaultForwardTransformer;
import share.forward2.TransformerProvider;
import testing.ShareTargets;

@RunWith(RobolectricTestRunner.class)
public class ForwardTransformersTest {

    /**
     * A public static subclass, so Robolectric can create the activity and the share code gets a
     * GifshowActivity.
     */
    public static class PanelActivity extends GifshowActivity {
    }

    private static KwaiOperator operator(OperationModel model) {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        // Each operator has a freshly set-up activity, so no share state is carried between calls.
        return new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR);
    }

    /** The toast queue is process-wide: start with none shown or waiting. */
    @Before
    public void clearToastQueue() {
        // Toasts left current or pending by an earlier test would otherwise be what getCurrent
        // returns here.
        ToastManager.getInstance().current = null;
        ToastManager.getInstance().pending = null;
        KsToast.current = null;
    }

    @After
    public void letTheToastsEnd() {
        // Idling ten seconds lets queued toasts time out, so none are still showing when the next
        // test starts.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void finishedShareToastsOnlyForPlatformsWithoutTheirOwnFeedback() {
        KwaiOperator operator = operator(new OperationModel(OperationModel.Type.PAGE, null));

        // The shares compose it through their default references (ForwardShareTransformed, ForwardShare).
        Observable.just(operator.getModel()).compose(TransformerProvider.INSTANCE.invoke(operator, ShareTargets.named("wechat"))).subscribe();
        ShadowLooper.idleMainLooper();
        // The "wechat" target ends with no toast at all.
        assertNull(KsToast.getCurrent());

        Observable.just(operator.getModel()).compose(DefaultForwardTransformer.INSTANCE.invoke(operator, ShareTargets.named("copylink"))).subscribe();
        ShadowLooper.idleMainLooper();
        // The "copylink" target, composed through the default transformer, ends with the fixed
        // toast text.
        assertEquals("分享成功", KsToast.getCurrent().builder.getText().toString());
    }

    @Test
    public void copyLinkPutsTheMessageOnTheClipboard() {
        OperationModel model = new OperationModel(OperationModel.Type.PAGE, null);
        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        source.mShareMessage = "m";
        source.mShareUrl = "https://a.example/s";
        // The share info carries both a message and a URL, so the clipboard check can tell which
        // one is copied.
        model.putShareInfo("", new CoverRequest(), source);
        CopyLinkOperation copyLink = new CopyLinkOperation();

        copyLink.createShareObservable(operator(model)).subscribe();
        ShadowLooper.idleMainLooper();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the share message "m", not the share URL.
        assertEquals("m", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", KsToast.getCurrent().builder.getText().toString());
    }
}
