/*
 * Singleton FIFO of pending popup requests, whose head is the popup being shown or the next one to
 * show. pushParams decides admission, and peekParams reads the head without removing it.
 * removeParams drops an entry by id once its popup is finished. The queue is a static field, so
 * every caller shares one.
 */
package player.qos.report;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dd0.ParamsWrapper;
import dd0.PopupConfig;
import dd0.StargateEventParams;
import j23.LinkedQueue;

public final class StargateParamsQueue {

    @NotNull
    public static final StargateParamsQueue INSTANCE = new StargateParamsQueue();

    @NotNull
    public static final LinkedQueue<ParamsWrapper> queue = new LinkedQueue<>();

    public final boolean isQueueEmpty() {
        Object result = PatchProxy.apply(this, StargateParamsQueue.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return queue.isEmpty();
    }

    @Nullable
    public final ParamsWrapper peekParams() {
        Object result = PatchProxy.apply(this, StargateParamsQueue.class, "4");
        if (result != PatchProxyResult.class) {
            return (ParamsWrapper) result;
        }
        Object head = PatchProxy.apply(queue, LinkedQueue.class, "4");
        // Unless the hook supplies a head, this returns the first item, or null when the queue is
        // empty.
        return (ParamsWrapper) (head != PatchProxyResult.class ? head : queue.isEmpty() ? null : queue.items.get(0));
    }

    // 队列为空时直接入队；否则仅同场景类型且优先级为 2 的参数可入队
    @NotNull
    public final String pushParams(@NotNull ParamsWrapper paramsWrapper) {
        Object result = PatchProxy.applyOneRefs(paramsWrapper, this, StargateParamsQueue.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // An empty queue admits any request.
        if (isQueueEmpty()) {
            queue.add(paramsWrapper);
            return "";
        }
        // sceneType stays null if the head, its params or its config is missing; Objects.equals
        // then matches only a request whose scene type is also null.
        String sceneType = null;
        ParamsWrapper head = peekParams();
        if (head != null) {
            StargateEventParams headParams = head.getParams();
            if (headParams != null) {
                PopupConfig config = headParams.getPopupConfig();
                if (config != null) {
                    sceneType = config.getSceneType();
                }
            }
        }
        // A scene mismatch and a priority other than 2 yield the same reason. Example: with a head
        // of scene type live, a live request with priority 1 is rejected, while one with priority
        // 2 is appended.
        if (!Objects.equals(sceneType, paramsWrapper.getParams().getPopupConfig().getSceneType())
                || paramsWrapper.getParams().getPriority() != 2) {
            return "scene_type_not_match";
        }
        queue.add(paramsWrapper);
        return "";
    }

    public final void removeParams(@NotNull ParamsWrapper paramToRemove) {
        if (PatchProxy.applyVoidOneRefs(paramToRemove, this, StargateParamsQueue.class, "5")) {
            return;
        }
        // Removal matches on getId(), not on object identity.
        queue.removeById(paramToRemove.getId());
    }
}
