/*
 * Hosts the same BottomSheetController as an ordinary embedded fragment rather than a dialog. The
 * controller is created lazily and bound to the view in onViewCreated, then given a dismiss
 * action, a dismiss listener and a subscription to the behavior's event stream. onDestroyView
 * releases the controller. Each lifecycle callback reports to AutoTracker, and each method first
 * offers the call to a PatchProxy hook.
 */
package com.velbeno.gifshow.bottom.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kwai.performance.fluency.page.monitor.tracker.AutoTracker;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import cq2.DismissAction;
import cq2.ErrorConsumer;

import ez2.LayoutInflaterUtil;

import uv2.SheetConfigProvider;

public final class BottomSheetFragment extends Fragment {

  public SheetConfigProvider sheetConfig;
  public com.velbeno.gifshow.bottom.sheet.BottomSheetController sheet;

  /**
   * Creates the controller on first request and reuses it afterwards. onCreateView reads params
   * through it before onViewCreated binds the view.
   */
  public @androidx.annotation.NonNull
  com.velbeno.gifshow.bottom.sheet.BottomSheetController getSheet() {
    Object apply = PatchProxy.apply(this, BottomSheetFragment.class, "1");
    if (apply != PatchProxyResult.class) {
      return (com.velbeno.gifshow.bottom.sheet.BottomSheetController) apply;
    }
    if (sheet == null) {
      sheet =
          new com.velbeno.gifshow.bottom.sheet.BottomSheetController(this);
    }
    return sheet;
  }


  @Override
  public void onDestroyView() {
    if (PatchProxy.applyVoid(this, BottomSheetFragment.class, "4")) {
      return;
    }

    AutoTracker.INSTANCE.onDestroy(this);
    super.onDestroyView();
    // Released after super.onDestroyView, once the view teardown has run.
    getSheet().release();
  }

  @Override
  public void onViewCreated(@androidx.annotation.NonNull View view, Bundle savedInstanceState) {
    if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, BottomSheetFragment.class, "3")) {
      return;
    }

    AutoTracker.INSTANCE.trackFirstFrameOnFragment(this);
    super.onViewCreated(view, savedInstanceState);

    com.velbeno.gifshow.bottom.sheet.BottomSheetController s = getSheet();
    s.bindView(view);

    // Unlike the dialog variant, dismissal here uses separate action and listener objects, because
    // there is no dialog to remove.
    s.dismissAction = new DismissAction(this);
    s.dismissListener = new DismissListener(this);
    // The subscription is handed to the controller with addDisposable. Stream errors go to
    // ErrorConsumer rather than being left unhandled.
    s.addDisposable(s.behavior
        .observeEvents()
        .subscribe(new SubscriptionObserver(this, s),
            new ErrorConsumer(s)));
    AutoTracker.INSTANCE.onViewCreated(this);
  }

  @Override
  public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Object apply = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, BottomSheetFragment.class, "2");
    if (apply != PatchProxyResult.class) {
      return (View) apply;
    }

    BottomSheetParams params = getSheet().getParams();

    // The configured container layout is inflated as is, with no soft-input variant swap.
    // attachToRoot is false because the framework attaches the view.
    View result = LayoutInflaterUtil.inflate(inflater, params.mContainerLayout, container, false);

    return result;
  }

  @Override
  public void onAttach(Context context) {
    if (PatchProxy.applyVoidOneRefs(context, this, BottomSheetFragment.class, "6")) {
      return;
    }

    // AutoTracker is told before super in each lifecycle callback, matching the dialog variant.
    AutoTracker.INSTANCE.onInit(this);
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, BottomSheetFragment.class, "7")) {
      return;
    }

    AutoTracker.INSTANCE.onCreate(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onPause() {
    if (PatchProxy.applyVoid(this, BottomSheetFragment.class, "10")) {
      return;
    }

    AutoTracker.INSTANCE.onPause(this);
    super.onPause();
  }

  @Override
  public void onResume() {
    if (PatchProxy.applyVoid(this, BottomSheetFragment.class, "9")) {
      return;
    }

    AutoTracker.INSTANCE.onResume(this);
    super.onResume();
  }

  @Override
  public void onStart() {
    if (PatchProxy.applyVoid(this, BottomSheetFragment.class, "8")) {
      return;
    }

    AutoTracker.INSTANCE.onStart(this);
    super.onStart();
  }
}
