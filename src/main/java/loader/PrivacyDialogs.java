/*
 * Builds the login pages' privacy popups. Both public show methods hand a PrivacyDialogPresenter,
 * given a flag, the style and the page info, to one shared show routine. That routine wraps the
 * presenter in a PresenterV2, inflates the popup layout, binds the presenter with the popup under
 * key POPUP, and destroys it when the popup's view goes away.
 */
package loader;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.privacy.PrivacyDialogPresenter;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import loginmodel.LoginPageInfo;

/**
 * The privacy popups of the login pages, and the privacy state they share: whether the user agreed
 * on the page that asks for it (login source 97).
 */
public final class PrivacyDialogs {
    public static boolean privacyAgreed;

    private PrivacyDialogs() {
    }

    public static void refreshProtocol(TextView protocolView, CharSequence text) {
        // A null view is skipped without error.
        if (protocolView != null) {
            protocolView.setText(text);
        }
    }

    /** The agreement popup; listener, when given, hears when it is gone. */
    public static Popup showAgreementDialog(Activity activity, int style, int source, View.OnClickListener listener,
            Object dialogParams, Object extra, LoginPageInfo pageInfo) {
        // Passing false here, against true in showPrivacyDialog, is the only difference between
        // the two popups in this code.
        return show(activity, new PrivacyDialogPresenter(false, style, pageInfo), listener);
    }

    /** The privacy popup, dismissed once a button is tapped; listener, when given, hears when it is gone. */
    public static Popup showPrivacyDialog(Activity activity, int style, int source, View.OnClickListener listener,
            Object dialogParams, LoginPageInfo pageInfo) {
        return show(activity, new PrivacyDialogPresenter(true, style, pageInfo), listener);
    }

    private static Popup show(Activity activity, PrivacyDialogPresenter dialogPresenter, View.OnClickListener listener) {
        // The parent presenter runs the dialog presenter through PresenterV2's create, bind and
        // destroy steps.
        PresenterV2 presenter = new PresenterV2();
        presenter.add(dialogPresenter);
        Popup.Builder builder = new Popup.Builder(activity);
        builder.setViewCallback(new PopupInterface.ViewCallback() {
            @Override
            public View onCreateView(Popup popup, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.privacy_dialog, parent, false);
                // The presenter is created on the freshly inflated view before bind hands it the
                // registry.
                presenter.create(view);
                AccessorRegistry registry = AccessorRegistry.of();
                // Under key POPUP the presenter can fetch the popup that hosts it.
                registry.putByKey("POPUP", new Accessor<Object>() {
                    @Override
                    public Object get() {
                        return popup;
                    }
                });
                presenter.bind(registry);
                return view;
            }

            @Override
            public void onDestroyView(Popup popup) {
                // The presenter is released before the caller's listener runs; the listener
                // receives the popup's view, not a clicked button.
                presenter.destroy();
                if (listener != null) {
                    listener.onClick(popup.getPopupView());
                }
            }
        });
        Popup popup = builder.createPopup();
        // The popup is shown before it is returned, so the caller holds one that is already on
        // screen.
        popup.show();
        return popup;
    }
}
