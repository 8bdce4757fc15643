/*
 * Shows content as a bottom sheet inside a full-screen, transparent, undimmed dialog. A lazily
 * created BottomSheetController owns the view and the sheet's behavior. Both dismiss calls go to
 * that behavior, and the controller finishes the job through the dismissAction set in
 * onViewCreated. The controller's params choose the container layout, soft-input handling and
 * bottom margin. Each lifecycle callback reports to AutoTracker, and a failing show is reported
 * instead of crashing in non-debug builds.
 */
package com.velbeno.gifshow.bottom.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.kwai.performance.fluency.page.monitor.tracker.AutoTracker;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.util3.JsonObjectBuilder;

import app.feed.log.AnalyticsReporter;

import ez2.LayoutInflaterUtil;

import dialog.SheetDialog;

import env.AppEnvironment;
import util.StringUtils;
import com.kuaishou.llmerchant.R;

/**
 * 底部弹窗
 */
public class BottomSheetDialogFragment extends DialogFragment {

  public BottomSheetController sheet;

  public DialogInterface.OnKeyListener onKeyListener;

  /**
   * The fragment is not removed here. The behavior runs its dismissal and then calls
   * dismissAction, which performs the real removal.
   */
  @Override
  public void dismiss() {
    if (PatchProxy.applyVoid(this, BottomSheetDialogFragment.class, "9")) {
      return;
    }

    getSheet().behavior.dismiss();
  }

  /**
   * Routed the same way as dismiss, so both entry points end in the one dismissal path owned by
   * the controller.
   */
  @Override
  public void dismissAllowingStateLoss() {
    if (PatchProxy.applyVoid(this, BottomSheetDialogFragment.class, "10")) {
      return;
    }

    getSheet().behavior.dismiss();
  }

  /**
   * Created on first request and reused afterwards. Lifecycle callbacks call this without locking,
   * so it is expected on the main thread.
   */
  public @androidx.annotation.NonNull BottomSheetController getSheet() {
    Object apply = PatchProxy.apply(this, BottomSheetDialogFragment.class, "1");
    if (apply != PatchProxyResult.class) {
      return (BottomSheetController) apply;
    }
    if (sheet == null) {
      sheet = new BottomSheetController(this);
    }
    return sheet;
  }

  @Override
  public void onDestroyView() {
    if (PatchProxy.applyVoid(this, BottomSheetDialogFragment.class, "4")) {
      return;
    }

    AutoTracker.INSTANCE.onDestroy(this);
    super.onDestroyView();
    // Released after super.onDestroyView, so the controller is cleaned up once the view teardown
    // has run.
    getSheet().release();
  }


  @Override
  public void onActivityCreated(Bundle bundle) {
    if (PatchProxy.applyVoidOneRefs(bundle, this, BottomSheetDialogFragment.class, "7")) {
      return;
    }

    super.onActivityCreated(bundle);

    // getDialog can be null when the fragment is not shown as a dialog, so the window setup is
    // skipped in that case.
    final Window window = getDialog() != null ? getDialog().getWindow() : null;

    if (window != null) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

      window.setStatusBarColor(Color.TRANSPARENT);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

      // set layout parameters
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.MATCH_PARENT);
      // Window animations and dimming are turned off, leaving only the sheet's own view visible
      // over the transparent window.
      window.setWindowAnimations(0);
      window.setDimAmount(0f);


      BottomSheetParams params = getSheet().getParams();
      // With soft input enabled, the content lays out behind the status bar and the window resizes
      // for the keyboard, which stays hidden at first.
      if (params.mIsSoftInputEnabled) {
        window.getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      }

    }

    // The margin is set only when the root view's layout params support margins. Otherwise
    // mBottomMargin is ignored.
    if (getView() != null && getView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      BottomSheetParams params = getSheet().getParams();
      ((ViewGroup.MarginLayoutParams) getView().getLayoutParams()).bottomMargin =
          params.mBottomMargin;
    }
  }

  @Override
  public final @androidx.annotation.NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
    Object apply = PatchProxy.applyOneRefs(savedInstanceState, this, BottomSheetDialogFragment.class, "6");
    if (apply != PatchProxyResult.class) {
      return (Dialog) apply;
    }

    // Back presses and outside touches do not cancel the dialog, so closing goes through the
    // controller's dismissal path.
    setCancelable(false);
    Dialog d = new SheetDialog(getContext(), R.style.Theme_SheetDialog);
    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
    d.setCanceledOnTouchOutside(false);

    return d;
  }

  @Override
  public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
    if (PatchProxy.applyVoidOneRefs(newConfig, this, BottomSheetDialogFragment.class, "5")) {
      return;
    }

    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void onViewCreated(@androidx.annotation.NonNull View view, Bundle savedInstanceState) {
    if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, BottomSheetDialogFragment.class, "3")) {
      return;
    }

    AutoTracker.INSTANCE.trackFirstFrameOnFragment(this);
    super.onViewCreated(view, savedInstanceState);

    BottomSheetController s = getSheet();
    s.bindView(view);

    // This calls super, not this.dismissAllowingStateLoss. The override would hand control back to
    // behavior.dismiss and loop instead of removing the fragment.
    s.dismissAction = () -> super.dismissAllowingStateLoss();
    s.dismissListener = new KeyEventListener(this, s);
    AutoTracker.INSTANCE.onViewCreated(this);
  }

  @Override
  public void show(@androidx.annotation.NonNull FragmentManager manager, String tag) {
    if (PatchProxy.applyVoidTwoRefs(manager, tag, this, BottomSheetDialogFragment.class, "8")) {
      return;
    }

    // Any Throwable from super.show is caught, including state-loss failures when the fragment
    // manager has already saved state.
    try {
      super.show(manager, tag);
    } catch (Throwable t) {
      // Ignore exception for App's release.
      if (AppEnvironment.isDebug()) {
        // Debug builds rethrow so the failure is visible during development.
        throw t;
      }
      JsonObjectBuilder builder = JsonObjectBuilder.create();

      // A null tag is reported as "Unknown" along with the full stack trace.
      builder.putString("Tag", StringUtils.orDefault(tag, "Unknown"));
      builder.putString("stack", Log.getStackTraceString(t));

      AnalyticsReporter.logCustomEvent("BottomSheetsCachedException",
          builder.toJson());
    }
  }

  @Override
  public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Object apply = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, BottomSheetDialogFragment.class, "2");
    if (apply != PatchProxyResult.class) {
      return (View) apply;
    }

    BottomSheetParams params = getSheet().getParams();

    int layout;
    boolean softHide = params.mIsSoftInputEnabled;

    // with soft input enabled, the default container is swapped for its soft input variant
    if (softHide && params.mContainerLayout == R.layout.bottom_sheet_container) {
      layout = R.layout.bottom_sheet_container_soft_input;
    } else {
      layout = params.mContainerLayout;
    }

    // attachToRoot is false because the fragment framework adds the returned view itself.
    return LayoutInflaterUtil.inflate(inflater, layout, container, false);
  }

  @Override
  public void onAttach(Context context) {
    if (PatchProxy.applyVoidOneRefs(context, this, BottomSheetDialogFragment.class, "12")) {
      return;
    }

    // AutoTracker is notified before super in this and the other lifecycle callbacks.
    AutoTracker.INSTANCE.onInit(this);
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, BottomSheetDialogFragment.class, "13")) {
      return;
    }

    AutoTracker.INSTANCE.onCreate(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onPause() {
    if (PatchProxy.applyVoid(this, BottomSheetDialogFragment.class, "16")) {
      return;
    }

    AutoTracker.INSTANCE.onPause(this);
    super.onPause();
  }

  @Override
  public void onResume() {
    if (PatchProxy.applyVoid(this, BottomSheetDialogFragment.class, "15")) {
      return;
    }

    AutoTracker.INSTANCE.onResume(this);
    super.onResume();
  }

  @Override
  public void onStart() {
    if (PatchProxy.applyVoid(this, BottomSheetDialogFragment.class, "14")) {
      return;
    }

    AutoTracker.INSTANCE.onStart(this);
    super.onStart();
  }
}
