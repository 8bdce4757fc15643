/*
 * Mutable record of one share step, holding its type, view, panel entry, position and flags;
 * ShareCallback's start and end methods receive it.
 */
package app.share4;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.Panel;

public final class ShareEvent {
    @NotNull
    public static final ShareEventCompanion DEFAULT = new ShareEventCompanion(null);
    @Nullable
    public Panel.OperationInfo element;
    public int index;
    public int type;
    @Nullable
    public View view;
    public int flags;

    @Nullable
    public final Panel.OperationInfo getElement() {
        return this.element;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getType() {
        return this.type;
    }

    public ShareEvent(int type, @Nullable View view, @Nullable Panel.OperationInfo element, int index, int flags) {
        // When PatchProxy handles construction, the method returns before any assignment, which
        // leaves view and element null and the three ints at 0.
        if (PatchProxy.isSupport(ShareEvent.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(type), view, element,
                Integer.valueOf(index), Integer.valueOf(flags)}, this, ShareEvent.class, "1")) {
            return;
        }
        this.type = type;
        this.view = view;
        this.element = element;
        this.index = index;
        this.flags = flags;
    }

    /**
     * Defaulting constructor in which each set bit in mask discards the matching argument: 2 for
     * view, 4 for element, 8 for index and 16 for flags, with null or -1 put in its place. type is
     * always kept and marker is not read. Example: mask 24 keeps view and element and passes -1
     * for both index and flags.
     */
    public ShareEvent(int type, View view, Panel.OperationInfo element, int index, int flags, int mask, DefaultConstructorMarker marker) {
        this(type, (mask & 2) != 0 ? null : view, (mask & 4) != 0 ? null : element, (mask & 8) != 0 ? -1 : index, (mask & 16) != 0 ? -1 : flags);
    }

    public static final class ShareEventCompanion {
        public ShareEventCompanion() {
        }

        public ShareEventCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
