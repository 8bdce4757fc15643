package app.share4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.model.CoverRequest;
import app.share2.CopyLinkOperation;
import app.toast.KsToast;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class ForwardTransformersTest {

    public static class PanelActivity extends GifshowActivity {
    }

    /** A forward target known only by its platform name. */
    private static ShareTarget target(String platformName) {
        return new ShareTarget() {
            @Override public int getVersion() { return 0; }
            @Override public boolean isSupportDirect() { return false; }
            @Override public String getSubtitle() { return ""; }
            @Override public int getStyle() { return 0; }
            @Override public KwaiOp getOperator() { return KwaiOp.COPY_LINK; }
            @Override public String getText() { return ""; }
            @Override public int getPriority() { return 0; }
            @Override public String getPackageName() { return null; }
            @Override public String getTitle() { return ""; }
            @Override public int getPosition() { return 0; }
            @Override public int getOrder() { return 0; }
            @Override public boolean isInstalled() { return true; }
            @Override public boolean isVisible() { return true; }
            @Override public String getShareUrl() { return ""; }
            @Override public String getPlatformName() { return platformName; }
        };
    }

    private static KwaiOperator operator(OperationModel model) {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        return new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR);
    }

    @After
    public void letTheToastsEnd() {
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    @Test
    public void finishedShareToastsOnlyForPlatformsWithoutTheirOwnFeedback() {
        KwaiOperator operator = operator(new OperationModel(OperationModel.Type.PAGE, null));

        Observable.just(operator.getModel()).compose(ForwardTransformers.createForwardTransformer(operator, target("wechat"))).subscribe();
        ShadowLooper.idleMainLooper();
        assertNull(KsToast.getCurrent());

        Observable.just(operator.getModel()).compose(ForwardTransformers.createForwardTransformer(operator, target("copylink"))).subscribe();
        ShadowLooper.idleMainLooper();
        assertEquals("分享成功", KsToast.getCurrent().builder.getText().toString());
    }

    @Test
    public void copyLinkPutsTheMessageOnTheClipboard() {
        OperationModel model = new OperationModel(OperationModel.Type.PAGE, null);
        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        source.mShareMessage = "m";
        source.mShareUrl = "https://a.example/s";
        model.putShareInfo("", new CoverRequest(), source);
        CopyLinkOperation copyLink = new CopyLinkOperation();

        copyLink.createShareObservable(operator(model)).subscribe();
        ShadowLooper.idleMainLooper();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("m", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", KsToast.getCurrent().builder.getText().toString());
    }
}
