/*
 * Keeps the current VIP info and a subject that carries its updates, starting from the no-login
 * value.
 */
package app.vip;

import io.reactivex.subjects.PublishSubject;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vipmodel.FmpTracker;

public final class VipInfoHolder {
    @NotNull
    public PublishSubject<FmpTracker> subject; // 被观察对象
    public FmpTracker vipInfo; // 实际的 VIP 信息

    public final FmpTracker getVipInfo() {
        return this.vipInfo;
    }

    public VipInfoHolder() {
        if (PatchProxy.applyVoid(this, VipInfoHolder.class, "1")) {
            return;
        }
        
        // A PublishSubject gives new subscribers only later updates, so callers that need the
        // current value read getVipInfo.
        PublishSubject<FmpTracker> create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        this.subject = create;

        this.vipInfo = FmpTracker.NO_LOGIN_VIP_INFO;
    }
}
