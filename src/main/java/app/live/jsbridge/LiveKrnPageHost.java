/*
 * Host contract for pages inside a live component. It exposes the platform, activity, fragment,
 * session ids, session filter and scene. It builds and opens pages by LiveKrnPageKey or URL and
 * keeps a registry of bridge factories and methods. Methods can be looked up by namespace and
 * name, turned into invokers with createInvoker, iterated, or removed singly or as a collection.
 * Opened pages come back as nullable LiveSessionOwner values, and an optional page opener function
 * can be read or replaced.
 */
package app.live.jsbridge;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.kuaishou.live.jsbridge.LiveKrnPageKey;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import core.LiveComponent;

public interface LiveKrnPageHost extends LiveComponent {
    @NotNull
    LiveJsPlatform getJsPlatform();

    /**
     * 获取Activity上下文
     */
    @Nullable
    Activity getActivity();

    /**
     * 获取Fragment宿主
     */
    @Nullable
    Fragment getFragment();

    @NotNull
    String getSessionKey();

    /**
     * 构建页面URL
     */
    @NotNull
    String buildPageUrl(@NotNull LiveKrnPageKey pageKey, @Nullable Map<String, String> params);

    @NotNull
    String getLiveSessionId();

    @NotNull
    LiveSessionFilter getSessionFilter();

    @NotNull
    LiveJsScene getScene();

    /**
     * The opener takes a String and a callback that receives a LiveSessionOwner, and returns a
     * nullable LiveSessionOwner.
     */
    @Nullable
    Function2<String, Function1<? super LiveSessionOwner, Unit>, LiveSessionOwner> getPageOpener();

    void setPageOpener(@Nullable Function2<? super String, ? super Function1<? super LiveSessionOwner, Unit>, ? extends LiveSessionOwner> v);

    @Nullable
    LiveSessionOwner openPageWithKey(@NotNull LiveKrnPageKey pageKey, @Nullable Map<String, String> params, @Nullable Function1<? super LiveSessionOwner, Unit> callback);

    @Nullable
    LiveSessionOwner openPageWithCallback(@NotNull String url, @Nullable Function1<? super LiveSessionOwner, Unit> callback);

    void unregisterBridgeFactory(@NotNull LiveJsBridgeFactory factory);

    @NotNull
    Iterator<LiveJsMethod> iterateMethods();

    @NotNull
    LiveJsBridge registerBridgeFactory(@NotNull LiveJsBridgeFactory factory);

    /**
     * 根据命名空间和名称查找方法
     */
    @Nullable
    LiveJsMethod findBridgeMethod(
            @NotNull String namespace,
            @NotNull String methodName
    );

    /**
     * 创建调用器
     */
    @NotNull
    <T extends LiveJsInvoker> T createInvoker(@NotNull LiveJsMethod method);

    @Nullable
    LiveJsInvoker findInvoker(@NotNull String namespace, @NotNull String methodName);

    void removeMethod(@NotNull LiveJsMethod method);

    /**
     * Collection form of removeMethod; the wildcard lets a collection of any LiveJsMethod subtype
     * be passed.
     */
    void removeMethods(@NotNull Collection<? extends LiveJsMethod> methods);

    void dispatchEvent(@NotNull Disposable disposable);

    @Nullable
    LiveJsBridge findPageSession(@NotNull String pageId);

    @Nullable
    LiveJsBridge findPageSessionByName(@NotNull String s);

    @Nullable
    LiveSessionOwner openPage(@NotNull LiveKrnPageKey pageKey, @Nullable Map<String, String> params);

    @Nullable
    LiveSessionOwner findPage(@NotNull String s);
}
