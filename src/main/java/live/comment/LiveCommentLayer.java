/*
 * Component interface for a comment layer: it exposes a non-null container ViewGroup, resizes it
 * per LayoutParamsType, reports that type's offset, and accepts a comment offset height.
 */
package live.comment;

import android.view.ViewGroup;

import com.kwai.feature.api.live.service.show.comments.view.LayoutParamsType;

import androidx.annotation.NonNull;
import component.LiveComponent;

public interface LiveCommentLayer extends LiveComponent {

    @NonNull
    ViewGroup getContainerView();
    void updateLayoutParams(LayoutParamsType type,int width, int height);
    int getLayoutOffset(LayoutParamsType type);
    void setCommentOffset(int height);
}
