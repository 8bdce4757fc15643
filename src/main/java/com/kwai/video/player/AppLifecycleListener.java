/*
 * Mutes the shared media player manager while the whole app process is in the background and
 * unmutes it when the app returns. getInstance lazily builds one shared listener, and register
 * attaches an inner observer to the process lifecycle. That observer turns ON_START into
 * onAppForeground and ON_STOP into onAppBackground. Those two methods update the static
 * isAppInForeground flag, which any caller can read, and then call AbstractMediaPlayerManager.
 */
package com.kwai.video.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.player.pragma.DebugLog;

/**
 * App级别生命周期监听器
 * 用于管理App前后台状态切换时的音频控制
 */
public class AppLifecycleListener implements LifecycleObserver {
    
    /**
     * Static, so every instance shares it; it starts true, so reads before the first ON_STOP
     * report foreground.
     */
    public static boolean isAppInForeground = true;
    /**
     * Set only after addObserver succeeds, so a failed attempt can be retried by a later register
     * call; it guards this instance only.
     */
    public boolean isRegistered = false;
    
    // 单例实现
    public static volatile AppLifecycleListener INSTANCE;
    
    public AppLifecycleListener() {
        // When PatchProxy reports the call as handled, the constructor returns without running its
        // own body; the same guard pattern opens other methods here.
        if (PatchProxy.applyVoid(this, AppLifecycleListener.class, "1")) {
            return;
        }
        isRegistered = false;
    }
    
    /**
     * App进入前台
     */
    public void onAppForeground() {
        if (PatchProxy.applyVoid(this, AppLifecycleListener.class, "4")) {
            return;
        }
        // The manager call below runs on every foreground event, not only when the flag actually
        // changes.
        if (!isAppInForeground) {
            isAppInForeground = true;
        }
        // 取消后台静音
        AbstractMediaPlayerManager.getInstance().unMuteOnBackGround();
    }

    /**
     * App进入后台
     */
    public void onAppBackground() {
        if (PatchProxy.applyVoid(this, AppLifecycleListener.class, "5")) {
            return;
        }
        if (isAppInForeground) {
            isAppInForeground = false;
        }

        // 后台时播放器静音
        AbstractMediaPlayerManager.getInstance().muteOnBackGround();
    }

    /**
     * 获取App是否在前台
     */
    public static boolean isAppInForeground() {
        return isAppInForeground;
    }
    
    /**
     * 获取单例实例
     */
    public static AppLifecycleListener getInstance() {
        // Any result other than the PatchProxyResult.class sentinel is returned in place of the
        // singleton.
        Object result = PatchProxy.apply(null, AppLifecycleListener.class, "2");
        if (result != PatchProxyResult.class) {
            return (AppLifecycleListener) result;
        }
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // object, and the locked recheck stops two threads from each creating one.
        if (INSTANCE == null) {
            synchronized (AppLifecycleListener.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppLifecycleListener();
                }
            }
        }
        return INSTANCE;
    }
    
    /**
     * 手动注册生命周期观察者
     */
    public void register() {
        if (PatchProxy.applyVoid(this, AppLifecycleListener.class, "3")) {
            return;
        }
        if (!isRegistered) {
            try {
                ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
                isRegistered = true;
                DebugLog.ki("AppLifecycleListener", "ProcessLifecycleOwner observer registered successfully");
            } catch (Exception e) {
                DebugLog.ki("AppLifecycleListener", "Failed to register ProcessLifecycleOwner observer: " + e.getMessage());
            }
        }
    }

    /**
     * App级别生命周期观察者
     */
    public class AppLifecycleObserver implements LifecycleEventObserver {

        private AppLifecycleObserver() {
        }
        
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (PatchProxy.applyVoidTwoRefs(source, event, this, AppLifecycleObserver.class, "1")) {
                return;
            }
            // Only ON_START and ON_STOP act; other events pass through the switch. Lifecycle
            // replays events up to the current state when an observer is added, so registering
            // while the app is already started delivers ON_START at once.
            switch (event) {
                case ON_START:
                    // App进入前台
                    onAppForeground();
                    break;

                case ON_STOP:
                    // App进入后台
                    onAppBackground();
                    break;
            }
        }
    }
}
