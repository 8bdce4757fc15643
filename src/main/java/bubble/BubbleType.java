/*
 * Named bubble content types, each a singleton subclass with a fixed short name (h5, tk, krn or
 * custom) that getName returns. The two-argument constructor only delegates to the one-argument
 * one, and every subclass calls it.
 */
package bubble;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BubbleType {

    /**
     * Stays null when PatchProxy intercepts the constructor, since the assignment below is then
     * skipped.
     */
    @NotNull
    public String name;

    @NotNull
    public final String getName() {
        return this.name;
    }

    public BubbleType(String typeName) {
        if (PatchProxy.applyVoidOneRefs(typeName, this, BubbleType.class, "1")) {
            return;
        }
        this.name = typeName;
    }

    public BubbleType(String typeName, DefaultConstructorMarker marker) {
        this(typeName);
    }

    public static final class H5Type extends BubbleType {
        @NotNull
        public static final H5Type INSTANCE = new H5Type();

        public H5Type() {
            super("h5", null);
        }
    }

    public static final class TkType extends BubbleType {
        @NotNull
        public static final TkType INSTANCE = new TkType();

        public TkType() {
            super("tk", null);
        }
    }

    public static final class KrnType extends BubbleType {
        @NotNull
        public static final KrnType INSTANCE = new KrnType();

        public KrnType() {
            super("krn", null);
        }
    }

    public static final class CustomType extends BubbleType {
        @NotNull
        public static final CustomType INSTANCE = new CustomType();

        public CustomType() {
            super("custom", null);
        }
    }
}
