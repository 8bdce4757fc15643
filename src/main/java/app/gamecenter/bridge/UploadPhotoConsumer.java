/*
 * Success consumer for the CreationNavigator plugin load. It opens the editor on the captured
 * Activity with the task's text and the prepared VideoContext, logs a GAME_CENTER_PHOTO_UPLOAD
 * click that carries the bridge's raw params, and then answers the task's callback with a new
 * KrnBuildConfig. GameTaskSelectImageCall captures all of these inputs at construction. The
 * callback fires as soon as openEditor returns.
 */
package app.gamecenter.bridge;

import android.app.Activity;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.gifshow.post.api.core.camerasdk.model.VideoContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.LogClient;
import com.velbeno.gifshow.log.model.CommonParams;

import app.featureapi.CreationNavigator;
import bridgecall.KrnBuildConfig;
import gameparams.KrnInitCommonParams;
import io.reactivex.functions.Consumer;
import service.ServiceLocator;

/**
 * 选图插件加载成功后的处理：打开页面、上报点击并回调
 */
public class UploadPhotoConsumer implements Consumer {

    public final GameTaskSelectImageCall bridge;
    public final Activity activity;
    public final KrnInitCommonParams taskParams;
    public final VideoContext videoContext;

    @Override
    public void accept(Object obj) throws Exception {
        CreationNavigator impl = (CreationNavigator) obj;
        // The plugin may arrive after a load that shows a dialog, and by then the Activity can be
        // finishing or destroyed. In that case nothing is opened, logged or called back.
        if (PatchProxy.applyVoidOneRefs(impl, this, UploadPhotoConsumer.class, "1")
                || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        impl.openEditor(
                activity,
                taskParams.immutableText,
                "",
                videoContext,
                true);
        ClientEvent.ElementPackage element = new ClientEvent.ElementPackage();
        element.action2 = "GAME_CENTER_PHOTO_UPLOAD";
        element.params = bridge.params;
        ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        clickEvent.elementPackage = element;
        clickEvent.type = 1;
        clickEvent.extraMessage = "";
        clickEvent.direction = 0;
        ((LogClient) ServiceLocator.get(1261527171))
            .logClickAllPage(
                    "GAME_CENTER_PHOTO_UPLOAD",
                    clickEvent,
                    null,
                    false,
                    null,
                    new CommonParams());
        // mCallback names the page callback to answer. taskParams was checked for null before this
        // consumer was created.
        bridge.invokeCallback(taskParams.mCallback, new KrnBuildConfig());
    }

    public UploadPhotoConsumer(GameTaskSelectImageCall gameTaskSelectImageCall, Activity activity, KrnInitCommonParams krnInitCommonParams, VideoContext videoContext) {
        this.bridge = gameTaskSelectImageCall;
        this.activity = activity;
        this.taskParams = krnInitCommonParams;
        this.videoContext = videoContext;
    }
}
