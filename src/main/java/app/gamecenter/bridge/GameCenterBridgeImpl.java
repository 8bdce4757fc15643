/*
 * Answers the game bridge calls that a page makes. isCalveLio replies at once with a one-entry
 * map, and every other method passes a method name and its callback to handOn. handOn starts
 * installing the plug-in named by PLUGIN and calls answer from the install listener. Both install
 * failure and install success reach answer, so each such call ends with a debug log line and,
 * where a callback was given, onError with ERROR_PLUGIN. None of these methods read their
 * activity, context or params arguments.
 */
package app.gamecenter.bridge;

import android.app.Activity;

import com.kwai.plugin.dva.Dva;
import com.velbeno.gifshow.calvelio.CalveLioManager;
import com.velbeno.gifshow.gamecenter.api.model.GameCenterDownloadParams;
import com.velbeno.utility.Log;

import java.util.Collections;

import app.task.Task2;
import appointment.ChangeAppointStatusParams;
import bridgecontext.BridgeContext;
import bridgecore.BridgeCallback;
import gamecommon.GameParams;
import gameparams.AppointGameParams;
import gameparams.CouponUsedParams;
import gameparams.DeleteApkParams;
import gameparams.GamePackageVersionParams;
import gameparams.GameSendLogParams;
import gameparams.KrnHub;
import gameparams.OpenGameCenterParams;

/**
 * The "game" namespace. The app answers the free-data question itself (CalveLioManager); every
 * other call belongs to the mini-game-center plug-in ("gamecenter", see PluginDownloadExtension),
 * so it is handed on by installing that plug-in, and the page learns through its callback when
 * the plug-in can't take the call.
 */
public class GameCenterBridgeImpl implements GameCenterBridgeApi {

    public static final String PLUGIN = "gamecenter";
    /** Error code for a call that the game center plug-in did not take. */
    public static final int ERROR_PLUGIN = 125010;

    @Override
    public String getNamespace() {
        // The namespace is whatever BizTypeResolver returns for this instance, not a string fixed
        // in this class.
        return BizTypeResolver.getBizType(this);
    }

    @Override
    public void sendGameLog(GameSendLogParams params, BridgeCallback<Object> callback) {
        // The name given to handOn appears only in the log line and the error text, so it can
        // differ from the interface method, as notifyPageShown logs as kgPageDidShowed.
        handOn("gameSendLog", callback);
    }

    @Override
    public void getGamePackageVersion(Activity activity, GamePackageVersionParams params, BridgeCallback<Object> callback) {
        handOn("getGamePackageVersion", callback);
    }

    @Override
    public void isCalveLio(Activity activity, BridgeCallback<Object> callback) {
        // This is the only call answered with onSuccess, synchronously, with a map such as
        // {isCalveLio=true}.
        callback.onSuccess(Collections.singletonMap("isCalveLio", CalveLioManager.getInstance().isCalveLio()));
    }

    @Override
    public void appointGame(Activity activity, AppointGameParams params, BridgeCallback<Object> callback) {
        handOn("appointGame", callback);
    }

    @Override
    public void getAppointStatus(BridgeContext context, GameParams params, BridgeCallback<Object> callback) {
        handOn("getAppointStatus", callback);
    }

    @Override
    public void notifyPageShown(BridgeContext context, GameParams params, BridgeCallback<Object> callback) {
        handOn("kgPageDidShowed", callback);
    }

    @Override
    public void openNativeGameCenter(Activity activity, OpenGameCenterParams params, BridgeCallback<Object> callback) {
        handOn("openNativeGamecenter", callback);
    }

    @Override
    public void openLiveSlideContainer(Activity activity, KrnHub params) {
        // This call has no callback, so null is passed and its outcome shows only in the log.
        handOn("openLiveSlideContainerWithParams", null);
    }

    @Override
    public void deleteApk(DeleteApkParams params) {
        handOn("deleteApk", null);
    }

    @Override
    public void downloadGame(BridgeContext context, GameCenterDownloadParams params,
                             BridgeCallback<GameCenterDownloadParams.DownloadStatus> callback) {
        // The callback expects a download status, but handOn takes any BridgeCallback and only
        // ever calls onError on it, so no status is delivered.
        handOn("gameDownload", callback);
    }

    @Override
    public void getGameDownloadProgress(GameCenterDownloadParams params,
                                        BridgeCallback<GameCenterDownloadParams.DownloadStatus> callback) {
        handOn("gameDownloadProgress", callback);
    }

    @Override
    public void installGameApk(Activity activity, GameCenterDownloadParams params) {
        handOn("gameInstallApk", null);
    }

    @Override
    public void useCoupon(Activity activity, CouponUsedParams params) {
        handOn("couponUsed", null);
    }

    @Override
    public void changeAppointStatus(BridgeContext context, ChangeAppointStatusParams params, BridgeCallback<Object> callback) {
        handOn("changeAppointStatus", callback);
    }

    /** Installs the game center plug-in for the call; a call without a callback is only logged. */
    private static void handOn(String method, BridgeCallback<?> callback) {
        // The method and callback are captured by the anonymous listener, and the page gets its
        // answer only when the listener's onError or onSuccess runs.
        Dva.instance().getPluginInstallManager().startInstall(PLUGIN).addListener(new Task2.TaskListener<String>() {
            @Override
            public void onError(Exception e) {
                // A failed install puts the exception's message into the error text, for example
                // "appointGame: the game center plug-in is not installed: " followed by that
                // message.
                answer(method, callback, "the game center plug-in is not installed: " + e.getMessage());
            }

            // Progress and start are ignored, so the page hears nothing until the install ends one
            // way or the other.
            @Override
            public void onProgress(float f) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String plugin) {
                // A successful install also leads to answer, so the page gets ERROR_PLUGIN either
                // way and only the message differs.
                answer(method, callback, "the game center plug-in has no entry for " + method + " in this app");
            }
        });
    }

    private static void answer(String method, BridgeCallback<?> callback, String message) {
        Log.d("GameCenterBridge", method + ": " + message);
        // Calls passed with a null callback, such as deleteApk or couponUsed, stop after the log
        // line without any reply.
        if (callback != null) {
            callback.onError(ERROR_PLUGIN, message);
        }
    }
}
