/*
 * Holds one photo's reward gift bag settings: type, tags, enabled and hidden flags, a label and a
 * derived state. The state is fixed at construction from the type and whether a comment can be
 * added to the photo. The second constructor fills in defaults for the optional arguments, chosen
 * by bit flags.
 */
package reward.message;

import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

import app.reward.RewardCommentHelper;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RewardGiftBag {
    @NotNull
    public final QPhoto photo;
    public int type;
    @Nullable
    public List<String> tags;
    public boolean isEnabled;
    public boolean isHidden;
    @Nullable
    public String label;
    /**
     * Either -1 or 0 when constructed; see the main constructor.
     */
    public int state;

    public final boolean isEnabled() {
        return isEnabled;
    }

    public final boolean isHidden() {
        return isHidden;
    }

    @Nullable
    public final String getLabel() {
        return label;
    }

    public RewardGiftBag(@NotNull QPhoto photo, int type, @Nullable List<String> tags, boolean isEnabled, boolean isHidden, @Nullable String label) {
        super();
        // Only photo is null-checked; tags and label may be null.
        Intrinsics.checkNotNullParameter(photo, "photo");
        this.photo = photo;
        this.type = type;
        this.tags = tags;
        this.isEnabled = isEnabled;
        this.isHidden = isHidden;
        this.label = label;
        // The state is 0 only for type 0 on a photo where RewardCommentHelper.canAddComment is
        // false. Any other type, or a commentable photo, gives -1. For example, type 2 gives -1
        // whatever the photo.
        this.state = (type != 0 || RewardCommentHelper.canAddComment(photo)) ? -1 : 0;
    }

    public RewardGiftBag(QPhoto photo, int type, List tags, boolean isEnabled, boolean isHidden, String label, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set mask bit swaps one argument for its default: 4 gives null tags, 8 gives
        // isEnabled false, 16 gives isHidden false and 32 gives null label. For example, mask 12
        // clears tags and isEnabled and keeps the given isHidden and label. The marker argument is
        // ignored.
        this(photo, type, (mask & 4) != 0 ? null : tags, (mask & 8) != 0 ? false : isEnabled, (mask & 16) != 0 ? false : isHidden, (mask & 32) != 0 ? null : label);
    }
}
