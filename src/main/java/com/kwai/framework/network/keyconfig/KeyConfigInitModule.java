/*
 * Init node that, once per instance, subscribes to logout and login events and answers each one by
 * queuing a key config fetch tagged with the matching RequestTiming. The fetch is wrapped in
 * FetchKeyConfigTask and handed to InitTaskExecutor, so the main-thread event handlers only
 * enqueue work. In the main process it also starts ServerTsLogTask on an async thread to log the
 * server timestamp. The node declares RetrofitInitModule as its dependency, reports stage 21 and
 * priority 0, and asks for delayed init whenever InitSwitch is off.
 */
package com.kwai.framework.network.keyconfig;

import env.AppEnvironment;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.async.AsyncThreadFactory;
import com.kwai.framework.init.InitTaskExecutor;
import com.kwai.framework.init.ServiceHolder;
import com.kwai.framework.network.RetrofitInitModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.SystemUtil;

import io.reactivex.functions.Consumer;

import com.kwai.framework.init.InitNode;

import initswitch.InitSwitch;

import java.util.List;
import java.util.Objects;

import login.LoginEvent;
import event.LogoutEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class KeyConfigInitModule extends ServiceHolder {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Keeps initKeyConfig from adding a second pair of event subscriptions, which would queue two
     * fetches for each login or logout.
     */
    public boolean subscribed;

    @Override
    public void initKeyConfig() {
        if (!PatchProxy.applyVoid(this, KeyConfigInitModule.class, "1")) {
            if (!this.subscribed) {
                // Set before subscribing, so a later call returns at once even if a subscribe step
                // below throws.
                this.subscribed = true;
                RxBus rxBus = RxBus.INSTANCE;
                // The Disposable of each subscription is not kept, so nothing in this class ever
                // unsubscribes these handlers.
                rxBus.toObservable(LogoutEvent.class, RxBus.ThreadMode.MAIN).subscribe(new Consumer() {
                    @Override
                    public void accept(Object event) {
                        LogoutEvent logoutEvent = (LogoutEvent) event;
                        if (!PatchProxy.applyVoidOneRefs(logoutEvent, this, getClass(), "1")) {
                            Intrinsics.checkNotNullParameter(logoutEvent, "event");
                            KeyConfigInitModule module = KeyConfigInitModule.this;
                            Objects.requireNonNull(module);
                            // A second PatchProxy check, made on the module itself, can take over
                            // the handling before the fetch is queued.
                            if (!PatchProxy.applyVoidOneRefs(logoutEvent, module, KeyConfigInitModule.class, "5")) {
                                module.requestKeyConfig(RequestTiming.LOGOUT);
                            }
                        }
                    }
                });
                rxBus.toObservable(LoginEvent.class, RxBus.ThreadMode.MAIN).subscribe(new Consumer() {
                    @Override
                    public void accept(Object event) {
                        // The cast depends on toObservable(LoginEvent.class, ...) emitting only
                        // LoginEvent values.
                        LoginEvent loginEvent = (LoginEvent) event;
                        if (!PatchProxy.applyVoidOneRefs(loginEvent, this, getClass(), "1")) {
                            KeyConfigInitModule module = KeyConfigInitModule.this;
                            Objects.requireNonNull(module);
                            if (!PatchProxy.applyVoidOneRefs(loginEvent, module, KeyConfigInitModule.class, "4")) {
                                module.requestKeyConfig(RequestTiming.LOGIN);
                            }
                        }
                    }
                });
                // only the main process logs the server timestamp
                if (SystemUtil.isInMainProcess(AppEnvironment.getContext())) {
                    AsyncThreadFactory.execute(ServerTsLogTask.INSTANCE);
                }
            }
        }
    }

    @Override
    public boolean isDelayInit() {
        Object apply = PatchProxy.apply(this, KeyConfigInitModule.class, "3");
        // Delayed init is the inverse of InitSwitch.isEnabled(): with the switch on, this returns
        // false.
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : !InitSwitch.isEnabled();
    }

    @Override
    public int priority() {
        return 0;
    }

    /**
     * Hands the fetch to InitTaskExecutor instead of calling the manager directly; both event
     * handlers above end here.
     */
    public final void requestKeyConfig(RequestTiming requestTiming) {
        if (PatchProxy.applyVoidOneRefs(requestTiming, this, KeyConfigInitModule.class, "6")) {
            return;
        }
        InitTaskExecutor.execute(new FetchKeyConfigTask(requestTiming));
    }

    @Override
    public int getStage() {
        return 21;
    }

    @Override
    @NotNull
    public List<Class<? extends InitNode>> getDependencies() {
        Object apply = PatchProxy.apply(this, KeyConfigInitModule.class, "2");
        // Builds a new mutable list on each call, so a caller that edits it does not change later
        // results.
        return apply != PatchProxyResult.class ? (List) apply : CollectionsKt.mutableListOf(new Class[]{RetrofitInitModule.class});
    }

    /**
     * Has no members; it only backs the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
