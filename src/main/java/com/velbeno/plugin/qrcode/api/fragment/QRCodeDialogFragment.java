/*
 * A bottom-anchored dialog that shows another fragment, contentFragment, as its child.
 * onCreateView configures the window and inflates the layout. onViewCreated embeds
 * contentFragment, or dismisses the dialog when none was set. onStart caps the height at five
 * sixths of the screen and wires the drag listener and the close button.
 */
package com.velbeno.plugin.qrcode.api.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.detail.jalratra.NestedParentRelativeLayout;
import com.velbeno.gifshow.fragment.BaseDialogFragment;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.SafeClickListener;

import java.util.Optional;

import layoututil.LayoutInflaterUtil;

import androidx.annotation.NonNull;

import qrbase.DialogDragListener;

public class QRCodeDialogFragment extends BaseDialogFragment {
    public NestedParentRelativeLayout dragLayout;
    public ImageView closeButton;
    /**
     * Must be assigned before the dialog's view is created; otherwise onViewCreated dismisses the
     * dialog straight away.
     */
    public BaseFragment contentFragment;
    public static final int DEFAULT_INDEX = 0;

    public QRCodeDialogFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // For example, a screen height of 1920 gives a height of 1600, and 1000 gives 833 because
        // of integer division. A non-positive height leaves the WRAP_CONTENT height set in
        // onCreateView unchanged.
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        Display display = this.getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Limit the dialog to five sixths of the screen height.
        Optional.of(Integer.valueOf(size.y)).filter((s) -> {
            return s > 0;
        }).ifPresent((s) -> {
            params.height = s * 5 / 6;
        });
        this.getDialog().getWindow().setAttributes(params);
        this.getDialog().getWindow().setWindowAnimations(R.style.qrcode_dialog_animation);
        // These lookups and listener assignments repeat each time onStart runs, so every start
        // installs fresh listeners on the same views.
        this.dragLayout = this.getView().findViewById(R.id.content_layout);
        this.dragLayout.setOnDragListener(new DialogDragListener(this));
        this.closeButton = this.getView().findViewById(R.id.qrcode_dialog_close);
        this.closeButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                // The allowing-state-loss variant does not throw if the click arrives after the
                // fragment's state has been saved.
                QRCodeDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.contentFragment != null) {
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.content_container, this.contentFragment);
            // Commits even after state has been saved, at the cost that this child may not be
            // restored with that state.
            transaction.commitAllowingStateLoss();
        } else {
            this.dismissAllowingStateLoss();
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = this.getDialog().getWindow();
        window.setBackgroundDrawableResource(17170445);
        // Bottom-aligned, full width.
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        // The height is only provisional: onStart replaces it with the capped value whenever the
        // screen height is positive.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setDimAmount(0.2F);
        return LayoutInflaterUtil.inflate(inflater, R.layout.qrcode_dialog_fragment, container, false);
    }
}
