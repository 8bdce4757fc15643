/*
 * Static helpers that each take a PostWorkListener, plus a photo, nothing, or a post status with a
 * code, progress and node.
 */
package photo.work;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.postwork.PostStatus;

import calrario.tree.NodeId;

public final class PostWorkUtils {

    public static void bindPhoto(PostWorkListener listener, QPhoto photo) {
    }

    public static void release(PostWorkListener listener) {
    }

    public static void reportPostStatus(PostWorkListener listener, PostStatus status, int code, float progress, NodeId nodeId) {
    }

}
