package app.share4;

import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One item of the share panel: how it shows, whether the shared model allows it, and the share it
 * runs. Each operation answers either isSupported or canShare, and either buildShareParams or
 * buildEventInfo; the other name hands on to it.
 */
public interface ShareOperation {

    int getShareType();

    int getOrder();

    int getPriority();

    @NotNull
    KwaiOp getOperator();

    @Nullable
    ShareTarget getPlatform();

    boolean isHighlighted();

    boolean isClickable();

    /** Runs the share when subscribed; emits the model once the share went through. */
    @NotNull
    Observable<OperationModel> createShareObservable(@NotNull KwaiOperator operator);

    default boolean isSupported(@NotNull OperationModel model) {
        return canShare(model);
    }

    default boolean canShare(@NotNull OperationModel model) {
        return isSupported(model);
    }

    default ShareEventInfo buildShareParams(@Nullable OperationModel model) {
        return buildEventInfo(model);
    }

    default ShareEventInfo buildEventInfo(@Nullable OperationModel model) {
        return buildShareParams(model);
    }

    default KwaiOp getKwaiOp() {
        return getOperator();
    }

    default int getContentType() {
        return 0;
    }

    default boolean isNew() {
        return ShareOperationDefaults.isNew(this);
    }

    default boolean isEnabled() {
        return ShareOperationDefaults.isEnabled(this);
    }

    default boolean isDefaultOption() {
        return ShareOperationDefaults.isDefaultOption(this);
    }

    default String getContent() {
        return ShareOperationDefaults.getContent(this);
    }

    default String getText() {
        return ShareOperationDefaults.getText(this);
    }

    default String getSubText() {
        return ShareOperationDefaults.getSubText(this);
    }
}
