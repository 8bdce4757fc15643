/*
 * Drives the privacy popup's views. doBindView finds the views and styles them by style. onBind
 * starts a zipped pair of background callables that ends in TipTextCombiner, and wires both
 * buttons. onButtonClicked marks the device agreed for the positive button, logs a click event
 * named by the button's text, then dismisses the popup injected in onCreate.
 */
package app.privacy;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.log.AnalyticsReporter;
import app.util3.JsonObjectBuilder;
import app.util3.ResUtil;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.textview.SizeAdjustableTextView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;

import device.DeviceInfo;

import io.reactivex.internal.functions.Functions;

import loginmodel.LoginPageInfo;

import io.reactivex.Observable;

import route.RouteDefinition;

import util.ViewBinder;

public class PrivacyDialogPresenter extends PresenterV2 {

    public KwaiImageView checkBox;
    public TextView negativeButton;
    public TextView positiveButton;
    public SizeAdjustableTextView tipText;
    public TextView titleText;

    public com.kwai.library.widget.popup.common.Popup popup;

    public boolean dismissOnAgree;

    /**
     * A value of 1 sets the mid title and the agree text and logs show_pos mid; any other value
     * keeps the default title and logs bottom.
     */
    public int style;

    /**
     * Supplies the session id and login source for the click event; onButtonClicked dereferences
     * it, so it must be non-null by the time a button is clicked.
     */
    public LoginPageInfo loginInfo;

    public PrivacyDialogPresenter(boolean dismissOnAgree, int style, LoginPageInfo loginInfo) {
        if (PatchProxy.isSupport(PrivacyDialogPresenter.class)
                && PatchProxy.applyVoidThreeRefs(dismissOnAgree, style, loginInfo, this, PrivacyDialogPresenter.class, "1")) {
            return;
        }
        this.dismissOnAgree = dismissOnAgree;
        this.style = style;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, PrivacyDialogPresenter.class, "2")) {
            return;
        }
        // onButtonClicked dismisses it only when it is non-null and showing.
        popup = (com.kwai.library.widget.popup.common.Popup) inject("POPUP");
    }

    @Override
    public void onUnbind() {
        if (PatchProxy.applyVoid(this, PrivacyDialogPresenter.class, "5")) {
            return;
        }
        tipText.setText("");
        tipText.setMovementMethod(null);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, PrivacyDialogPresenter.class, "3")) {
            return;
        }
        // Both callables run on the work scheduler and deliver on the main scheduler, and zip
        // calls TipTextCombiner only once both have produced a value. Results and errors both go
        // to empty consumers, so if either callable fails, TipTextCombiner is not called and the
        // error is dropped.
        addToAutoDisposes(
                Observable.zip(
                        Observable.fromCallable(new KrnInitParams(this))
                                .subscribeOn(RouteDefinition.workScheduler)
                                .observeOn(RouteDefinition.mainScheduler),
                        Observable.fromCallable(new PageDurationCalculator(this))
                                .subscribeOn(RouteDefinition.workScheduler)
                                .observeOn(RouteDefinition.mainScheduler),
                        new TipTextCombiner(this))
                                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
        // Each click handler object is built with this presenter.
        positiveButton.setOnClickListener(new AnalyticsHub(this));
        negativeButton.setOnClickListener(new KrnInitCommonParams(this));
        // Dims the negative button to half alpha on press and restores it on release or cancel.
        // Returning false lets the click listener still fire.
        negativeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Object result = PatchProxy.applyTwoRefs(v, event, this, getClass(), "1");
                if (result != PatchProxyResult.class) {
                    return (Boolean) result;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    negativeButton.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    negativeButton.setAlpha(1f);
                }
                return false;
            }
        });
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, PrivacyDialogPresenter.class, "4")) {
            return;
        }
        titleText = (TextView) ViewBinder.findView(rootView, R.id.protocol_dialog_title);
        checkBox = (KwaiImageView) ViewBinder.findView(rootView, R.id.protocol_checkbox);
        // The checkbox is looked up, but this dialog always hides it.
        checkBox.setVisibility(View.GONE);

        tipText = (SizeAdjustableTextView) ViewBinder.findView(rootView, R.id.protocol_tip);
        positiveButton = (TextView) ViewBinder.findView(rootView, R.id.protocol_dialog_positive);
        negativeButton = (TextView) ViewBinder.findView(rootView, R.id.protocol_dialog_negative);
        // The tip text is centered both ways at 15sp, whatever the style.
        tipText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);

        // Example: style 1 sets the mid title and replaces the positive button text with the agree
        // string. Style 0 or 2 sets the default title and keeps the positive text from the layout.
        if (style == 1) {
            titleText.setText(R.string.privacy_dialog_title_mid);
            positiveButton.setText(R.string.privacy_dialog_agree);
        } else {
            titleText.setText(R.string.privacy_dialog_title);
        }

        negativeButton.setTextColor(ResUtil.getColor(R.color.privacy_dialog_negative_text));
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        negativeButton.setTypeface(Typeface.DEFAULT);

        // The cast requires the negative button's parent to be a ConstraintLayout. The 12dp bottom
        // margin is converted to pixels and only takes effect once the params are set back.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) negativeButton.getLayoutParams();
        params.bottomMargin = ResUtil.dpToPx(12f);
        negativeButton.setLayoutParams(params);
    }

    /**
     * Compares by reference, so only the positiveButton instance marks the device as agreed; any
     * other button just logs and dismisses.
     */
    public final void onButtonClicked(TextView button) {
        if (PatchProxy.applyVoidOneRefs(button, this, PrivacyDialogPresenter.class, "7")) {
            return;
        }
        if (button == positiveButton) {
            DeviceInfo.setAgreed(true);
        }

        // The logged button_name is the button's current visible text, so it follows the style and
        // the string resources.
        String buttonName = button.getText().toString();
        // 上报弹窗按钮点击
        if (!PatchProxy.applyVoidOneRefs(buttonName, this, PrivacyDialogPresenter.class, "8")) {
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "AGREE_PRIVACY_POLICY_POPUP_BUTTON";
            JsonObjectBuilder paramsBuilder = JsonObjectBuilder.create();
            paramsBuilder.add("button_name", buttonName);
            paramsBuilder.add("start_login_session_id", loginInfo.mSourcePageSessionId);
            // Example: style 1 logs show_pos mid, and style 0 logs bottom.
            paramsBuilder.add("show_pos", style == 1 ? "mid" : "bottom");
            elementPackage.params = paramsBuilder.build();
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            ClientContent.LoginSourcePackage loginSourcePackage = new ClientContent.LoginSourcePackage();
            loginSourcePackage.source = loginInfo.mLoginSource;
            contentPackage.loginSourcePackage = loginSourcePackage;
            AnalyticsReporter.logEvent(
                    new event.ClickEventBuilder()
                            .setType(1)
                            .setElementPackage(elementPackage)
                            .setContentPackage(contentPackage));
        }

        // Dismissal comes after logging. It is skipped when no popup was injected or when the
        // popup is already hidden.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
