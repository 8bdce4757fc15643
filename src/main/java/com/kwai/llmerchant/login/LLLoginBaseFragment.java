/*
 * A base fragment for login screens that owns the protocol-agreement checkbox and links it to a
 * LoginViewModel shared through the host activity. onViewCreated gets the view model, finds the
 * checkbox and tip views, draws the checkbox from protocolChecked, and wires the protocol row so
 * that a tap flips the checkbox. The view model's login-enabled LiveData drives setProtocolAgreed,
 * which writes a static flag. updateProtocolView keeps protocolChecked and the checkbox's drawable
 * and selected state in step.
 */
package com.kwai.llmerchant.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.textview.SizeAdjustableTextView;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.login2.LoginViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.RuntimeChecks;

import app.login3.LoginStrategyProvider;
import loginflow.ShareRuntimeHolder;

import logging.AccountLogger;

public class LLLoginBaseFragment extends BaseFragment {
  /**
   * Starts as FALSE, so a fresh view shows the unchecked drawable.
   */
  @Nullable
  public Boolean protocolChecked = Boolean.FALSE;
  @Nullable
  public ImageView protocolCheckbox;

  /**
   * Scoped to the activity, so fragments of one activity share an instance; it stays null when the
   * fragment has no activity.
   */
  @Nullable
  public LoginViewModel loginViewModel;

  @Nullable
  public final ImageView getProtocolCheckbox() {
    return protocolCheckbox;
  }

  @Nullable
  public final LoginViewModel getLoginViewModel() {
    return loginViewModel;
  }

  public void setProtocolAgreed(boolean agreed) {
    if (PatchProxy.applyVoidBoolean(LLLoginBaseFragment.class, "2", this, agreed)) {
      return;
    }

    // This is a static field, so the value is shared by every instance and outlives this fragment.
    LoginStrategyProvider.useAltLogin = agreed;
  }

  public final void updateProtocolView(@NotNull final ImageView protocolView, final boolean checked) {
    if (PatchProxy.applyVoidObjectBoolean(LLLoginBaseFragment.class, "3", this, protocolView, checked)) {
      return;
    }

    RuntimeChecks.checkParameterNotNull(protocolView, "protocolView");
    protocolChecked = checked;
    // If the ShareRuntimeHolder hook takes over, protocolChecked is already updated but the
    // drawable and the selected state are left untouched.
    if (!PatchProxy.applyVoidObjectBoolean(ShareRuntimeHolder.class, "3", null, protocolView, checked)) {
      protocolView.setImageDrawable(protocolView.getContext().getDrawable(checked ? R.drawable.login_protocol_checked : R.drawable.login_protocol_unchecked));
      protocolView.setSelected(checked);
    }
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, LLLoginBaseFragment.class, "1")) {
      return;
    }

    RuntimeChecks.checkParameterNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);

    FragmentActivity activity = getActivity();
    if (activity != null) {
      loginViewModel = new ViewModelProvider(activity).get(LoginViewModel.class);
    }
    protocolCheckbox = (ImageView) view.findViewById(R.id.protocol_checkbox);
    SizeAdjustableTextView protocolTip = (SizeAdjustableTextView) view.findViewById(R.id.protocol_tip);
    ShareRuntimeHolder.bindProtocolTip(getContext(), protocolTip);
    if (protocolCheckbox != null) {
      updateProtocolView(protocolCheckbox, RuntimeChecks.areEqual(protocolChecked, Boolean.TRUE));
    }
    view.findViewById(R.id.login_protocol).setOnClickListener((new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        if (PatchProxy.applyVoidOneRefs(it, this, getClass(), "1")) {
          return;
        }
        // The toggle reads the view's selected state, not protocolChecked, e.g. a selected box is
        // redrawn as unchecked. Taps are ignored unless the activity is a GifshowActivity and
        // ShareRuntimeHolder does not block it.
        if (getActivity() instanceof GifshowActivity && !ShareRuntimeHolder.shouldBlockToggle(getActivity())) {
          ImageView checkbox = LLLoginBaseFragment.this.getProtocolCheckbox();
          if (checkbox != null) {
            updateProtocolView(checkbox, !checkbox.isSelected());
          }

        }
      }
    }));
    // Errors while subscribing are logged instead of thrown, so view setup still completes. The
    // observer follows the view lifecycle and stops when the view is destroyed.
    try {
      LoginViewModel loginViewModel = this.loginViewModel;
      if (loginViewModel != null) {
        LiveData<Boolean> loginEnabled = loginViewModel.getLoginEnabled();
        if (loginEnabled != null) {
          loginEnabled.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
              if (PatchProxy.applyVoidOneRefs(t, this, getClass(), "1")) {
                return;
              }
              // A null emission fails here before it reaches setProtocolAgreed.
              RuntimeChecks.checkNotNull(t);
              LLLoginBaseFragment.this.setProtocolAgreed(t);
            }
          });
        }
      }
    } catch (Exception e) {
      AccountLogger.logError(e, null, 2, null);
    }

  }

}
