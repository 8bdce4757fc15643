/*
 * Runs the game-task image selection request. After checking the parsed parameters and the host
 * Activity, it tags a new VideoContext with the game id and any request parameter, then loads the
 * CreationNavigator plugin under a dialog load policy. UploadPhotoConsumer handles the loaded
 * plugin and ErrorLogConsumer logs failures. The raw params string from the constructor is kept
 * for UploadPhotoConsumer's click log.
 */
package app.gamecenter.bridge;

import android.app.Activity;

import com.kuaishou.webkit.WebView;
import com.kwai.gifshow.post.api.core.camerasdk.model.VideoContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.LoadPolicy;
import com.velbeno.utility.Log;

import app.featureapi.CreationNavigator;
import app.util3.PostPluginManager;
import bridgecall.BaseBridgeCall;
import gameparams.KrnInitCommonParams;
import util.StringUtils;

import java.io.Serializable;

/**
 * 小游戏任务中心选择图片回调
 */
public class GameTaskSelectImageCall extends BaseBridgeCall<KrnInitCommonParams> {

    public final String params;

    @Override
    public void handleParams(Serializable serializable) {
        KrnInitCommonParams taskParams = (KrnInitCommonParams) serializable;
        if (PatchProxy.applyVoidOneRefs(taskParams, this, GameTaskSelectImageCall.class, "1")) {
            return;
        }
        // Null parameters are only logged, and the page's callback is not answered here.
        if (taskParams == null) {
            Log.d("GameApiBridgeRegisterCalls", "gameTaskSelectImage error -- param empty!");
            return;
        }
        // Without an Activity nothing can be opened, so the call ends silently.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        VideoContext videoContext = new VideoContext();
        videoContext.getExtraInfo().gameInfo.gameId = taskParams.gameId;
        if (!StringUtils.isEmpty(taskParams.mRequestParam)) {
            videoContext.getExtraInfo().gameInfo.gameRequestParam = taskParams.mRequestParam;
        }
        PostPluginManager.load(
                CreationNavigator.class,
                LoadPolicy.DIALOG).subscribe(
                new UploadPhotoConsumer(this, activity, taskParams, videoContext),
                new ErrorLogConsumer(this)
        );
    }

    public GameTaskSelectImageCall(WebView webView, String params) {
        super(webView);
        this.params = params;
    }
}
