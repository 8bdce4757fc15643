/*
 * Checks that the game bridge function gameTaskSelectImage, found through Yoda after the init
 * module runs, opens the creation editor with the game's ids when given parameters and does
 * nothing when given none. The editor is a dynamic proxy that records the arguments of each
 * openEditor call in editorCalls. The plugin manager's delegate hands that proxy back for whatever
 * plugin class is requested. Each call is followed by idling the main looper so that work posted
 * there has run before the assertions, and tearDown resets the shared delegate after the test.
 */
package app.gamecenter.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.featureapi.CreationNavigator;
import app.util3.PostPluginManager;

import com.kwai.gifshow.post.api.core.camerasdk.model.VideoContext;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.gifshow.webview.yoda.YodaInitModule;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testing.IocTable;

/** A game task page's gameTaskSelectImage call opens the creation editor with the game. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectBridgeHandlerTest {
    /**
     * Argument arrays of the openEditor calls, in call order; as the assertions read them, index 0
     * is the activity and index 3 the VideoContext.
     */
    private final List<Object[]> editorCalls = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // PostPluginManager.instance is a shared singleton, so clearing the delegate keeps the
        // recording navigator out of later tests.
        PostPluginManager.instance.setDelegate(null);
        // The click log looked up the log client; later tests provide their own.
        IocTable.forget(1261527171);
    }

    @Test
    public void gameParamsOpenTheEditorAndNoParamsDoNothing() {
        // The IoC table and the init module are set up before the bridge functions are looked up
        // with Yoda.get() below.
        IocTable.install();
        new YodaInitModule().execute();
        // Calls other than openEditor are ignored; methods returning boolean get false, because
        // returning null for a primitive return type would throw when unboxed, and everything else
        // gets null.
        CreationNavigator navigator = (CreationNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {CreationNavigator.class}, (proxy, method, args) -> {
                    if (method.getName().equals("openEditor")) {
                        editorCalls.add(args);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        // Resolves any requested plugin class to the recording navigator; clazz.cast throws
        // ClassCastException if the requested class is not one the proxy implements.
        PostPluginManager.instance.setDelegate(new com.velbeno.gifshow.util.AsyncPluginManager.LoadDelegate<app.util3.PostPlugin>() {
            @Override
            public <S extends app.util3.PostPlugin> Single<S> loadClass(Class<S> clazz, com.velbeno.gifshow.util.LoadPolicy policy,
                    app.util3.DialogConfig config) {
                return Single.just(clazz.cast(navigator));
            }

            @Override
            public Completable load(com.velbeno.gifshow.util.LoadPolicy policy, app.util3.DialogConfig config) {
                // Loading completes at once, so nothing waits on a real plugin download.
                return Completable.complete();
            }

            @Override
            public void addListener(app.util3.DoneCallback listener) {
            }

            @Override
            public void removeListener(app.util3.DoneCallback listener) {
            }
        });
        // The web view is built on this activity, and the editor must receive this same instance
        // as its first argument.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YodaBaseWebView webView = new YodaBaseWebView(activity);

        // With null params, no openEditor call is recorded even after the looper is idled.
        Yoda.get().getFunction("game", "gameTaskSelectImage").create().execute(webView, null, null);
        ShadowLooper.idleMainLooper();
        assertTrue(editorCalls.isEmpty());

        // With gameId g1 and requestParam r, the editor opens once, and the VideoContext's
        // gameInfo carries them as gameId and gameRequestParam.
        Yoda.get().getFunction("game", "gameTaskSelectImage").create()
                .execute(webView, "{\"gameId\":\"g1\",\"requestParam\":\"r\",\"callback\":\"done\"}", null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, editorCalls.size());
        assertEquals(activity, editorCalls.get(0)[0]);
        VideoContext videoContext = (VideoContext) editorCalls.get(0)[3];
        assertEquals("g1", videoContext.getExtraInfo().gameInfo.gameId);
        assertEquals("r", videoContext.getExtraInfo().gameInfo.gameRequestParam);
    }
}
