package push;

import org.jetbrains.annotations.NotNull;

import pushsignal.PushSignalListener;

/**
 * KRN推送处理中心
 */
public final class KrnPushHandler {

    /** 单例 */
    @NotNull
    public static final KrnPushHandler INSTANCE = new KrnPushHandler();

    /** 推送消息接收器 */
    @NotNull
    public static final PushSignalListener pushReceiver = KrnPushReceiver.INSTANCE;
}
