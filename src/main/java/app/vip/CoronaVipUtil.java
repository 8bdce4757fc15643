/*
 * Keeps the app-wide VIP state in static fields and answers VIP questions about photos and about
 * the cached VIP timestamp. Class initialization subscribes to logout events on the main thread
 * through RxBus, and builds the auth logging consumers, the VipInfoHolder and two subjects. On
 * logout, LoginEventConsumer passes the no-login VIP info to updateVipInfo, which stores it in the
 * holder and emits it on the holder's subject. lastVipInfo reads the holder back.
 */
package app.vip;

import event.LogoutEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.functions.Consumer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.util.rx.RxBus;

import feed.CoronaFeedVipInfo;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.functions.Functions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.reflect.TypeToken;

import kotlin.Pair;

import vipcore.VipCache;
import vipcore.VipLog;

import vipmodel.FmpTracker;
import vipmodel.VipInfo;

public final class CoronaVipUtil {
    public static boolean initialized;
    /**
     * Static initialization runs top to bottom: INSTANCE first, then the static block, then
     * lastVipInfo.
     */
    @NotNull
    public static final CoronaVipUtil INSTANCE = new CoronaVipUtil();
    @NotNull
    public static final AuthFailureConsumer authFailureConsumer;
    @NotNull
    public static final AuthSuccessConsumer authSuccessConsumer;

    @NotNull
    public static final VipInfoHolder vipHolder;
    @NotNull
    public static final PublishSubject<FmpTracker> vipInfoSubject;

    @NotNull
    public static final BehaviorSubject<Pair<String, String>> vipStateSubject;

    /**
     * Consumer registered in the static block for LogoutEvent; each event resets the VIP info to
     * the no-login value.
     */
    public static final class LoginEventConsumer<T> implements Consumer {
        // 单例对象
        public static final LoginEventConsumer INSTANCE = new LoginEventConsumer<>();

        @Override
        public void accept(Object logoutEvent) {
            if (PatchProxy.applyVoidOneRefs((LogoutEvent) logoutEvent, this, LoginEventConsumer.class, "1")) {
                return;
            }

            // 更新为未登录状态的 VIP 信息
            FmpTracker noLoginVipInfo = FmpTracker.NO_LOGIN_VIP_INFO;
            // Kotlin check that throws NullPointerException if the constant is null, before the
            // value reaches updateVipInfo.
            Intrinsics.checkNotNullExpressionValue(noLoginVipInfo, "NO_LOGIN_VIP_INFO");
            updateVipInfo(noLoginVipInfo);
        }
    }

    /**
     * Only logs the failure with the throwable's string form; it changes no state.
     */
    public static final class AuthFailureConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            if (PatchProxy.applyVoidOneRefs(throwable, this, AuthFailureConsumer.class, "1")) {
                return;
            }

            VipLog.get().log("CoronaVipUtil", "vip 鉴权失败:" + throwable);
        }
    }

    /**
     * Logs the received VIP info; the not-null check throws on a null argument.
     */
    public static final class AuthSuccessConsumer implements Consumer<FmpTracker> {
        @Override
        public void accept(FmpTracker vipInfo) {
            if (!PatchProxy.applyVoidOneRefs(vipInfo, this, AuthSuccessConsumer.class, "1")) {
                Intrinsics.checkNotNullParameter(vipInfo, "error");
                VipLog.get().log("CoronaVipUtil", "vip 鉴权成功:" + vipInfo);
            }
        }
    }

    static {
        // 注册一个事件总线，用于接收登出事件
        RxBus.INSTANCE.toObservable(LogoutEvent.class, RxBus.ThreadMode.MAIN).subscribe(LoginEventConsumer.INSTANCE, Functions.emptyConsumer());
        // 创建监听用户鉴权失败的消息的事件订阅者
        authFailureConsumer = new AuthFailureConsumer();
        // 创建监听用户鉴权成功的消息的事件订阅者
        authSuccessConsumer = new AuthSuccessConsumer();

        // Starts out holding the no-login VIP info, which its constructor sets.
        vipHolder = new VipInfoHolder();

        // A PublishSubject replays nothing to late subscribers. The BehaviorSubject below starts
        // empty, then gives each new subscriber the latest pair.
        PublishSubject<FmpTracker> create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        vipInfoSubject = create;
        BehaviorSubject<Pair<String, String>> create2 = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(create2, "create(...)");
        vipStateSubject = create2;
    }

    /** The VIP info held now, as the config manager compares it. */
    public static final LastVipInfo lastVipInfo = new LastVipInfo();

    public static final class LastVipInfo {
        public VipInfo getValue() {
            // The cast works only when the held FmpTracker is also a VipInfo; otherwise it throws
            // ClassCastException.
            return (VipInfo) vipHolder.getVipInfo();
        }
    }

    @Keep
    public static final boolean isVipPhoto(@Nullable QPhoto photo) {
        Object applyOneRefs = PatchProxy.applyOneRefs(photo, null, CoronaVipUtil.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // Example: a null photo, or a photo with no CoronaFeedVipInfo, gives false; otherwise the
        // vipPhoto flag decides.
        if (photo != null) {
            CoronaFeedVipInfo coronaFeedVipInfo = photo.getCoronaFeedVipInfo();
            if (coronaFeedVipInfo != null) {
                return coronaFeedVipInfo.vipPhoto;
            }
            return false;
        }
        return false;
    }

    @Keep
    public static final long getVipTimestamp() {
        Object apply = PatchProxy.apply(null, CoronaVipUtil.class, "11");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).longValue();
        }
        // The anonymous TypeToken hands VipCache the FmpTracker type. With nothing cached the
        // result is -1; otherwise it is the cached timestamp.
        FmpTracker vipInfo = VipCache.read(new TypeToken<FmpTracker>() {
        }.getType());
        return vipInfo != null ? vipInfo.timestamp : -1L;
    }

    @Keep
    public static final void updateVipInfo(@NotNull FmpTracker vipInfo) {
        if (PatchProxy.applyVoidOneRefs(vipInfo, null, CoronaVipUtil.class, "22")) {
            return;
        }

        // Throws NullPointerException for a null argument before the holder changes.
        Intrinsics.checkNotNullParameter(vipInfo, "it");
        VipInfoHolder holder = vipHolder;
        // Unless PatchProxy handles the call, the value is stored before it is emitted, so a
        // subscriber that reads getVipInfo during onNext sees the new value.
        if (!PatchProxy.applyVoidOneRefs(vipInfo, holder, VipInfoHolder.class, "3")) {
            Intrinsics.checkNotNullParameter(vipInfo, "value");
            holder.vipInfo = vipInfo; // 更新内部存储的值
            holder.subject.onNext(vipInfo); // 更新被观察的值
        }
    }
}
