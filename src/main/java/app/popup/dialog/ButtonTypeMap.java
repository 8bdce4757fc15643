/*
 * Lookup table that lets a switch over CenterSimpleStyleViewState.ButtonType branch on a plain int
 * indexed by ordinal.
 */
package app.popup.dialog;

import com.kwai.library.widget.popup.dialog.callback.CenterSimpleStyleViewState;

/**
 * Ordinal lookup table for switches over the dialog button type.
 */
public final class ButtonTypeMap {
    /**
     * Sized to the enum's constant count; only SINGLE, NEGATIVE and POSITIVE get case numbers 1 to
     * 3, and any other constant keeps 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$kwai$library$widget$popup$dialog$callback$CenterSimpleStyleViewState$ButtonType = new int[CenterSimpleStyleViewState.ButtonType.values().length];

    static {
        $SwitchMap$com$kwai$library$widget$popup$dialog$callback$CenterSimpleStyleViewState$ButtonType[CenterSimpleStyleViewState.ButtonType.SINGLE.ordinal()] = 1;
        $SwitchMap$com$kwai$library$widget$popup$dialog$callback$CenterSimpleStyleViewState$ButtonType[CenterSimpleStyleViewState.ButtonType.NEGATIVE.ordinal()] = 2;
        $SwitchMap$com$kwai$library$widget$popup$dialog$callback$CenterSimpleStyleViewState$ButtonType[CenterSimpleStyleViewState.ButtonType.POSITIVE.ordinal()] = 3;
    }
}
