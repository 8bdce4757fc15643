package com.kwai.library.widget.popup.dialog.callback;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import dialog.PopupDialog;
import function.ToastModifier;

/**
 * The centred simple dialog style: makes the dialog's view from a layout in the given theme style,
 * and once the texts are bound shows only the buttons its button type names.
 */
public class CenterSimpleStyleViewState implements PopupInterface.OnViewStateCallback, ToastModifier<PopupDialog> {

    /** Which buttons the dialog keeps: only positive (SINGLE, POSITIVE), only negative, or as bound. */
    public enum ButtonType {
        SINGLE, NEGATIVE, POSITIVE, UNEXACT
    }

    public final int styleRes;
    public final int layoutRes;
    public final ButtonType buttonType;

    public CenterSimpleStyleViewState(int styleRes, int layoutRes, ButtonType buttonType) {
        this.styleRes = styleRes;
        this.layoutRes = layoutRes;
        this.buttonType = buttonType;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull Popup popup, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            @Nullable Bundle savedInstanceState) {
        return inflater.cloneInContext(new ContextThemeWrapper(inflater.getContext(), styleRes))
                .inflate(layoutRes, parent, false);
    }

    @Override
    public void apply(PopupDialog dialog) {
        if (buttonType == ButtonType.UNEXACT) {
            return;
        }
        View hidden = dialog.findViewById(buttonType == ButtonType.NEGATIVE ? R.id.positive : R.id.negative);
        if (hidden != null) {
            hidden.setVisibility(View.GONE);
        }
    }
}
