/*
 * Events from photo post-work: a release, a status with a code, progress and tree node, a photo
 * becoming ready, and a final photo list with its selection context and a changed flag.
 */
package photo.work;

import com.google.common.collect.ImmutableList;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.postwork.PostStatus;

import calrario.tree.NodeId;

import selection.SelectionContext;

public interface PostWorkListener {

    void onRelease();

    void onPostStatus(PostStatus status, int code, float progress, NodeId nodeId);

    void onPhotoReady(QPhoto photo);

    void onResult(ImmutableList<QPhoto> photos, SelectionContext context, boolean changed);
}
