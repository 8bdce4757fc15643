/*
 * Tracks which page URL cookies are served for and fetches the cookie bundle for that URL's root
 * host. The constructor sets up a lazily built WebCookieGuard, reads the same-URL mode from config
 * and subscribes to CookieConfigEvent, so each event clears the recorded root hosts and fetches
 * cookies again. setCurrentUrl stores the URL, clears rootHosts and passes the URL to the guard.
 * getCookies then reads the guard's root host, asks CookieManager for its bundle and records the
 * host. Every public entry point first offers the call to PatchProxy and returns the hook's result
 * when one applies.
 */
package cookie;

import android.text.TextUtils;

import config.ConfigReader;

import azeroth.Azeroth;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import cookielog.CookieLogger;

import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.Observable;

import zenlator.ZenlaTorInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.rx.scheduler.SchedulerProvider;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

public class CookieManager2 {

    // 外部可设置的url
    @Nullable
    public String currentUrl = null;
    // 记录当前页面获取过 cookies 的根域名。
    @NotNull
    public CopyOnWriteArrayList<String> rootHosts;
    public int forbidSameMode = 0; // 禁用相同 url, 0-None,不禁用,1-不带idc的url，2-全禁用
    // 域名监听事件
    public io.reactivex.disposables.CompositeDisposable disposables;
    // url守护，访问当前url
    @NotNull
    public Lazy guard;

    public CookieManager2() {
        if (PatchProxy.applyVoid(this, CookieManager2.class, "10")) {
            return;
        }

        // The guard is not built here; GuardInitializer runs on the first getGuard call.
        guard = LazyKt.lazy(new GuardInitializer());
        rootHosts = new CopyOnWriteArrayList<>();
        disposables = new io.reactivex.disposables.CompositeDisposable();

        // 读取配置
        ConfigReader configReader = Azeroth.INSTANCE.getConfigReader();
        if (configReader != null) {
            // Without a ConfigReader the mode stays 0.
            forbidSameMode = (Integer) ConfigReader.DefaultImpls.getValue(configReader, null, "yoda_cookie_url_forbid_same", Integer.class, 0, 1, null);
        }

        CookieManager cookieManager = CookieManager.INSTANCE;
        Object events = PatchProxy.apply(cookieManager, CookieManager.class, "16");
        // The hook may supply the event stream; otherwise CookieConfigEvent comes from RxBus.
        // Events are handled on the SchedulerProvider scheduler, and errors are logged by
        // ErrorConsumer.
        final io.reactivex.disposables.Disposable disposable = (events != PatchProxyResult.class
                ? (Observable) events
                : RxBus.INSTANCE.toObservable(CookieConfigEvent.class))
                .observeOn(SchedulerProvider.getScheduler())
                .subscribe(new ConfigEventConsumer(this), ErrorConsumer.INSTANCE);
        if (PatchProxy.applyVoidOneRefs(
                disposable, this, CookieManager2.class, "9")
                || disposable == null) {
            return;
        }

        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // created before the subscription is stored.
        if (disposables.isDisposed()) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * @return 当前主域名下的 cookies
     */
    @NotNull
    public CookieBundle getCookies() {
        Object apply = PatchProxy.apply(this, CookieManager2.class, "5");
        if (apply != PatchProxyResult.class) {
            return (CookieBundle) apply;
        }

        // The field stays null until WebCookieGuard.reset assigns it.
        String mainRootHost = getGuard().rootHost;

        // Example: the guard has no root host yet, so a warning is logged, an empty bundle is
        // returned and rootHosts is left unchanged.
        if (mainRootHost == null || mainRootHost.length() == 0) {
            CookieLogger.INSTANCE.warn("The main root domain for cookie is null or empty" + getGuard().url);
            return new CookieBundle(MapsKt.emptyMap(), MapsKt.emptyMap());
        }

        CookieBundle bundle = CookieManager.INSTANCE
                .getCookieBundle(mainRootHost, false);

        // Added on every successful call, so the same host can appear more than once until
        // setCurrentUrl or a config event clears the list.
        rootHosts.add(mainRootHost);
        return bundle;
    }

    public final void setCurrentUrl(@NotNull String url, @Nullable ZenlaTorInfo switchInfo) {
        if (PatchProxy.applyVoidTwoRefs(url, switchInfo, this, CookieManager2.class, "3")) {
            return;
        }

        // In mode 0 a repeated URL is ignored. In mode 1 it is ignored only when neither the new
        // nor the guard's switch info is set. Any other mode always applies the URL. Example: mode
        // 1, currentUrl "a", url "a", non-null switchInfo, so the URL is applied and rootHosts is
        // cleared.
        if (forbidSameMode == 0) {
            if (TextUtils.equals(currentUrl, url)) {
                CookieLogger.INSTANCE.debug("setCurrentUrl, url same:" + url);
                return;
            }
        } else if (forbidSameMode == 1) {
            if (TextUtils.equals(currentUrl, url) && switchInfo == null && getGuard().switchInfo == null) {
                CookieLogger.INSTANCE.debug("setCurrentUrl, url same:" + url + ", not idc");
                return;
            }
        }
        // Hosts recorded for the previous URL are dropped before the guard receives the new one.
        currentUrl = url;
        rootHosts.clear();
        getGuard().setUrl(url, switchInfo);
    }

    @NotNull
    public final WebCookieGuard getGuard() {
        // Kotlin's default lazy mode is synchronized, so one guard is created and then returned on
        // every later call.
        Object apply = PatchProxy.apply(this, CookieManager2.class, "1");
        if (apply != PatchProxyResult.class) {
            return (WebCookieGuard) apply;
        }
        return (WebCookieGuard) guard.getValue();
    }

    /**
     * 配置更新监听器
     */
    private static final class ConfigEventConsumer implements io.reactivex.functions.Consumer<CookieConfigEvent> {

        CookieManager2 manager;

        ConfigEventConsumer(CookieManager2 cookieManager2) {
            manager = cookieManager2;
        }

        @Override
        public void accept(
                CookieConfigEvent it
        ) {
            if (PatchProxy.applyVoidOneRefs(it, this, ConfigEventConsumer.class, "1")) {
                return;
            }

            // Clearing first leaves rootHosts holding only the host fetched after the change; the
            // returned bundle is discarded.
            manager.rootHosts.clear();
            manager.getCookies();
        }

    }

    /**
     * 懒加载创建 guard
     */
    private final class GuardInitializer extends Lambda<WebCookieGuard> implements kotlin.jvm.functions.Function0<WebCookieGuard> {

        GuardInitializer() {
            super(0);
        }

        @Override
        @NotNull
        public WebCookieGuard invoke() {
            Object apply = PatchProxy.apply(this, GuardInitializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (WebCookieGuard) apply;
            }

            CookieManager2 manager = CookieManager2.this;
            // The outer manager's hook may supply the guard; otherwise a plain WebCookieGuard is
            // created.
            Object created = PatchProxy.apply(manager, CookieManager2.class, "2");
            return created != PatchProxyResult.class ? (WebCookieGuard) created : new WebCookieGuard();
        }
    }
}
