package share.forward2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.share4.ShareTarget;
import app.toast.KsToast;
import app.toast.ToastManager;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
public class ForwardTransformerReferenceTest {

    public static class PanelActivity extends GifshowActivity {
    }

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

    /** The toast queue is process-wide: start with none shown or waiting. */
    @Before
    public void clearToastQueue() {
        ToastManager.getInstance().current = null;
        ToastManager.getInstance().pending = null;
        KsToast.current = null;
    }

    @After
    public void letTheToastsEnd() {
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    /** The shares call their transformer as a plain Function2, as ForwardShare does. */
    @SuppressWarnings("unchecked")
    @Test
    public void referencesComposeTheForwardTransformerThroughFunction2() {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        KwaiOperator operator = new KwaiOperator(activity, new OperationModel(OperationModel.Type.PAGE, null),
                KwaiOperator.Style.SECTION_LIGHT_REFACTOR);

        Function2<KwaiOperator, ShareTarget, ObservableTransformer<OperationModel, OperationModel>> provider =
                TransformerProvider.INSTANCE;
        Observable.just(operator.getModel()).compose(provider.invoke(operator, target("wechat"))).subscribe();
        ShadowLooper.idleMainLooper();
        assertNull(KsToast.getCurrent());

        Function2<KwaiOperator, ShareTarget, ObservableTransformer<OperationModel, OperationModel>> fallback =
                DefaultForwardTransformer.INSTANCE;
        Observable.just(operator.getModel()).compose(fallback.invoke(operator, target("copylink"))).subscribe();
        ShadowLooper.idleMainLooper();
        assertEquals("分享成功", KsToast.getCurrent().builder.getText().toString());
    }
}
