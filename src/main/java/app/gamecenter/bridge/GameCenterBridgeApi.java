/*
 * Declares the game center calls that a web page can make through the bridge. Each method's
 * @BridgeMethod value is the command name and differs from the Java name: sendGameLog answers
 * "gameSendLog" and notifyPageShown answers "kgPageDidShowed". Renaming a Java method therefore
 * leaves the command as it is, but editing a value changes what the page must send. Parameters
 * marked @BridgeParam carry the request data; the others are the Activity or BridgeContext and a
 * BridgeCallback for replies. openLiveSlideContainer, deleteApk, installGameApk and useCoupon take
 * no callback. Only openNativeGameCenter and installGameApk set forceMainThread.
 */
package app.gamecenter.bridge;

import android.app.Activity;

import com.velbeno.gifshow.gamecenter.api.model.GameCenterDownloadParams;

import appointment.ChangeAppointStatusParams;
import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;
import bridgecontext.BridgeContext;
import bridgecore.BridgeApi;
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
 * 小游戏中心 Bridge API 接口
 * 小游戏中心对外暴露的 JS 桥接方法
 */
public interface GameCenterBridgeApi extends BridgeApi {

    /**
     * 发送游戏日志
     */
    @BridgeMethod(value = "gameSendLog")
    void sendGameLog(
            @BridgeParam GameSendLogParams params,
            BridgeCallback<Object> callback
    );

    /**
     * 获取小游戏包版本
     */
    @BridgeMethod(value = "getGamePackageVersion")
    void getGamePackageVersion(
            Activity activity,
            @BridgeParam GamePackageVersionParams params,
            BridgeCallback<Object> callback
    );

    /**
     * 是否免流
     */
    @BridgeMethod(value = "isCalveLio")
    void isCalveLio(Activity activity, BridgeCallback<Object> callback);

    /**
     * 预约
     */
    @BridgeMethod(value = "appointGame")
    void appointGame(
            Activity activity,
            @BridgeParam AppointGameParams params,
            BridgeCallback<Object> callback
    );

    /**
     * 获取预约状态
     */
    @BridgeMethod(value = "getAppointStatus")
    void getAppointStatus(
            BridgeContext context,
            @BridgeParam GameParams params,
            BridgeCallback<Object> callback
    );

    /**
     * kgPageDidShowed
     */
    @BridgeMethod(value = "kgPageDidShowed")
    void notifyPageShown(
            BridgeContext context,
            @BridgeParam GameParams params,
            BridgeCallback<Object> callback
    );

    /**
     * 原生打开游戏中心
     */
    @BridgeMethod(value = "openNativeGamecenter", forceMainThread = true)
    void openNativeGameCenter(
            Activity activity,
            @BridgeParam OpenGameCenterParams params,
            BridgeCallback<Object> callback
    );

    /**
     * 打开直播
     */
    @BridgeMethod(value = "openLiveSlideContainerWithParams")
    void openLiveSlideContainer(Activity activity, @BridgeParam KrnHub params);

    /**
     * 删除apk
     */
    @BridgeMethod(value = "deleteApk")
    void deleteApk(@BridgeParam DeleteApkParams params);

    /**
     * 下载游戏
     */
    @BridgeMethod(value = "gameDownload")
    void downloadGame(BridgeContext context, @BridgeParam GameCenterDownloadParams params, BridgeCallback<GameCenterDownloadParams.DownloadStatus> callback);

    /**
     * 获取下载进度
     */
    @BridgeMethod(value = "gameDownloadProgress")
    void getGameDownloadProgress(
            @BridgeParam GameCenterDownloadParams params,
            BridgeCallback<GameCenterDownloadParams.DownloadStatus> callback
    );

    /**
     * 安装APK
     */
    @BridgeMethod(value = "gameInstallApk", forceMainThread = true)
    void installGameApk(
            Activity activity,
            @BridgeParam GameCenterDownloadParams params
    );

    /**
     * 使用优惠券
     */
    @BridgeMethod(value = "couponUsed")
    void useCoupon(Activity activity, @BridgeParam CouponUsedParams params);

    /**
     * 修改预约状态
     */
    @BridgeMethod(value = "changeAppointStatus")
    void changeAppointStatus(BridgeContext context, @BridgeParam ChangeAppointStatusParams params, BridgeCallback<Object> callback);

    /**
     * Each implementation supplies the namespace that the commands above are grouped under; an
     * invocation arrives with both a namespace and a command, as in
     * ImageSelectBridgeHandler.invoke.
     */
    @Override
    String getNamespace();

}
