/*
 * Finds Views by a String tag kept under R.id.view_tag_native_id and tells registered observers
 * when a tagged View is removed. findViewByNativeId searches the hierarchy depth-first, and
 * notifyViewRemoved uses getNativeId to read the removed View's tag. Two static, shared
 * collections hold observers: ViewWatcher entries in listeners fire once and are dropped, while
 * ViewIdCallback entries in watchers stay registered and fire on each removal of any id in their
 * set.
 */
package app.viewtag;

import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 按 nativeId 标记的 View 的查找与移除通知
 */
public class NativeViewRegistry {

    /**
     * ViewIdCallback 接口用于监听 View 匹配事件。
     */
    public interface ViewIdCallback {
        /**
         * Called from notifyViewRemoved, with the removed View, when its id is in this callback's
         * set.
         */
        void onViewMatched(View view, String nativeId);
    }

    /**
     * ViewWatcher 接口用于监听 View 移除事件。
     */
    public interface ViewWatcher {
        String getNativeId();

        void onViewRemoved(View child);
    }

    // 维护 ViewWatcher 列表，对应 nativeId 的 View 被移除时通知并移除该监听器
    public static final List<ViewWatcher> listeners = new ArrayList<>();

    // 存储观察者，监听具有特定 nativeId 的 View
    public static final Map<ViewIdCallback, Set<String>> watchers = new HashMap<>();


    /**
     * 通知 View 被移除
     */
    public static void notifyViewRemoved(View child) {
        if (PatchProxy.applyVoidOneRefs(child, null, NativeViewRegistry.class, "7")) {
            return;
        }
        String nativeId = getNativeId(child);
        // Untagged Views or Views with a non-String tag give null here, so no observer hears about
        // them.
        if (null == nativeId) {
            return;
        }
        Iterator<ViewWatcher> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ViewWatcher watcher = iterator.next();
            String key = watcher.getNativeId();
            if (nativeId.equals(key)) {
                watcher.onViewRemoved(child);
                // Removing through the iterator avoids ConcurrentModificationException and makes
                // each matching watcher fire once; several watchers with the same id all fire.
                iterator.remove();
            }
        }

        // map 类型的遍历可以使用 entrySet() 进行遍历
        for (Map.Entry<ViewIdCallback, Set<String>> entry : watchers.entrySet()) {
            // Map entries are never removed here; e.g. {cb -> {"a","b"}} gets onViewMatched for a
            // removed "a" and again for a later "b".
            Set<String> nativeIds = entry.getValue();
            // 判断是否包含该 nativeId
            if (nativeIds != null && nativeIds.contains(nativeId)) {
                // 通知监听该 nativeId 的对象
                entry.getKey().onViewMatched(child, nativeId);
            }
        }
    }

    /**
     * 根据 nativeId 查找 View
     */
    public static View findViewByNativeId(View parent, String nativeId) {
        Object patched = PatchProxy.applyTwoRefs(parent, nativeId, null, NativeViewRegistry.class, "1");
        if (patched != PatchProxyResult.class) {
            return (View) patched;
        }
        // Pre-order search: the node itself is checked before its children, and the first match in
        // child order wins; a null nativeId never matches.
        String id = getNativeId(parent);
        if (id != null && id.equals(nativeId)) {
            return parent;
        }

        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View result = findViewByNativeId(group.getChildAt(i), nativeId);
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }

    /**
     * 获取 View 的 nativeId
     */
    public static String getNativeId(View view) {
        Object patched = PatchProxy.applyOneRefs(view, null, NativeViewRegistry.class, "8");
        if (patched != PatchProxyResult.class) {
            return (String) patched;
        }
        Object tag = view.getTag(R.id.view_tag_native_id);
        if (tag instanceof String) {
            return (String) tag;
        }
        return null;
    }
}
