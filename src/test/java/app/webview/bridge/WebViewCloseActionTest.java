package app.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.yoda.YodaWebViewFragment;
import com.kwai.yoda.model.ButtonParams;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.yoda.cache.ServiceHolder;
import bridgecore.BridgeCallback;
import callback.ResultCallback;

/** JS puts a page-bar button whose taps come back to it, then closes the page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewCloseActionTest {

    private static ButtonParams button(String text) {
        ButtonParams params = new ButtonParams();
        params.mText = text;
        return params;
    }

    @Test
    public void pageButtonTapReachesTheListenerUntilThePageCloses() {
        KwaiYodaWebViewActivity activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                KwaiYodaWebViewActivity.intentBuilder(RuntimeEnvironment.getApplication(), "https://shop.example/form").build())
                .setup().get();
        YodaWebViewFragment fragment = activity.getWebViewFragment();
        int[] taps = new int[1];
        ResultCallback<Object, Object> listener = new ResultCallback<Object, Object>() {
            @Override
            public void onSuccess() {
                taps[0]++;
            }

            @Override
            public void onError(int code, Throwable t) {
            }
        };

        fragment.jsHandler.setPageButton("right", button("Save"), listener);
        fragment.jsHandler.setPageButton("right", button("Done"), listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.titleButtons.size());
        assertEquals("Done", fragment.titleButtons.get(0).mText);
        fragment.onOptionsItemSelected(new RoboMenuItem(1));
        assertEquals(1, taps[0]);

        List<Object> answers = new ArrayList<>();
        fragment.jsHandler.close(new ServiceHolder(), new BridgeCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                answers.add("ok");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                answers.add(errorCode);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, answers.size());
        fragment.onOptionsItemSelected(new RoboMenuItem(1));
        assertEquals(1, taps[0]);
    }
}
