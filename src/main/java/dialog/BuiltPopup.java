/*
 * A final PopupDialog subclass that only hands its builder to the superclass and holds an empty
 * Companion instance created once in the static initializer.
 */
package dialog;

import org.jetbrains.annotations.NotNull;

public final class BuiltPopup extends PopupDialog {
    public static final Companion COMPANION;

    public BuiltPopup(@NotNull PopupDialog.DialogBuilder builder) {
        super(builder);
    }

    public static final class Companion {

        public Companion() {
        }
    }

    static {
        Companion companion = new Companion();
        COMPANION = companion;
    }
}
