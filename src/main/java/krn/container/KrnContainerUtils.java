/*
 * Singleton helpers for KRN containers. They read launch flags from URI query parameters and
 * LaunchModel options, decide dark-mode and portrait handling, and snapshot bottom sheet geometry
 * in dp. They also find the bottom sheet host for a task, swap the bottom sheet scroller to change
 * animation duration, post photo events, search view trees for NavItems and decide slide-to-close.
 * Nearly every method first asks PatchProxy; a non-PatchProxyResult answer replaces the whole
 * body. isSolitaryMode feeds both applyAnimDuration and shouldCloseOnSlide.
 */
package krn.container;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import darkmode.DarkModeUtil;

import com.google.android.material.bottomsheet.FixedBottomSheetBehavior;
import com.google.android.material.bottomsheet.KrnBottomSheetBehavior;
import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KrnBottomSheetHost;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.krn.ui.FloatingConfig;
import container.KrnContainer;

import krnmodel.BottomSheetInfo;
import me1.NavBarConfig;

import app.navbar.NavItem;

import app.rn.bridge.Constants;

import util.StringUtils;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import util.ActivityUtils;
import util.CollectionUtils;
import utils.UriUtils2;

import krnruntime.KrnContainerRegistry;
import krnruntime.LogHolder;

import service.ServiceLocator;

import app.reflect.FieldUtils;

import env.AppEnvironment;

import playback.PlaybackService;

import photoevent.PhotoEvent;
import photoevent.PhotoEventService;

import scroller.DurationScroller;

@SourceDebugExtension("SMAP\nKrnContainerUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KrnContainerUtils.kt\ncom/kwai/kds/krn/api/utils/KrnContainerUtils\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,504:1\n1#2:505\n1863#3,2:506\n1863#3,2:508\n1863#3,2:510\n1863#3,2:512\n*S KotlinDebug\n*F\n+ 1 KrnContainerUtils.kt\ncom/kwai/kds/krn/api/utils/KrnContainerUtils\n*L\n229#1:506,2\n232#1:508,2\n264#1:510,2\n280#1:512,2\n*E\n")
public final class KrnContainerUtils {
  @NotNull
  public static final KrnContainerUtils INSTANCE = new KrnContainerUtils();

  public final boolean isSolitaryMode(@Nullable FloatingConfig floatingConfig) {
    Object apply = PatchProxy.applyOneRefs(floatingConfig, this, KrnContainerUtils.class, "21");
    if (apply != PatchProxyResult.class) {
      return (Boolean) apply;
    }
    // A null config counts as not solitary; only the exact value 1 enables solitary mode.
    return floatingConfig != null && floatingConfig.solitaryMode == 1;
  }

  @JvmStatic
  public static final boolean isDarkModeSupported(@Nullable NavBarConfig config) {
    Object applyOneRefs = PatchProxy.applyOneRefs(config, null, KrnContainerUtils.class, "4");
    if (applyOneRefs != PatchProxyResult.class) {
      return (Boolean) applyOneRefs;
    }
    // The second hook, id "5", replaces only the "dark mode disabled" check, so its Boolean is
    // negated before use.
    Object apply = PatchProxy.applyOneRefs(config, null, KrnContainerUtils.class, "5");
    // Returns true only when the config is non-null, does not set disableDarkMode, and the device
    // is currently in dark mode. A null config always gives false.
    return ((apply != PatchProxyResult.class ? !((Boolean) apply).booleanValue() : config != null ? !config.disableDarkMode: false) && DarkModeUtil.isDarkMode());
  }

  public void handleKeepPlaying(@NotNull Uri uri) {
    if (PatchProxy.applyVoidOneRefs(uri, this, KrnContainerUtils.class, "19")) {
      return;
    }
    Intrinsics.checkNotNullParameter(uri, "uri");

    String value = UriUtils2.getQueryParameter(uri, "keepPlaying");
    boolean keepPlaying = false;
    // Only a value that parses to the integer 1 turns keep-playing on. A missing, non-numeric or
    // other value leaves the playback service untouched, and this method never sets it back to
    // false.
    if (value != null) {
      Integer parsed = StringUtils.toIntOrNull(value);
      if (parsed != null && parsed.intValue() == 1) {
        keepPlaying = true;
      }
    }
    if (keepPlaying) {
      ((PlaybackService) ServiceLocator.get(26579234)).setKeepPlaying(true);
    }
  }

  public boolean shouldUseActivity(@NotNull Uri uri) {
    Object applyOneRefs = PatchProxy.applyOneRefs(uri, this, KrnContainerUtils.class, "18");
    if (applyOneRefs != PatchProxyResult.class) {
      return (Boolean) applyOneRefs;
    }
    Intrinsics.checkNotNullParameter(uri, "uri");
    String value = UriUtils2.getQueryParameter(uri, "useActivity");
    boolean useActivity = false;
    // Parsed the same way as keepPlaying: the value must parse to 1. An absent or unparsable
    // parameter yields false.
    if (value != null) {
      Integer parsed = StringUtils.toIntOrNull(value);
      if (parsed != null && parsed.intValue() == 1) {
        useActivity = true;
      }
    }
    return useActivity;
  }

  public final boolean isMultiTabContainer(@Nullable LaunchModel launchModel) {
    Object apply = PatchProxy.applyOneRefs(launchModel, this, KrnContainerUtils.class, "23");
    if (apply != PatchProxyResult.class) {
      return (Boolean) apply;
    }
    Bundle extras = launchModel != null ? launchModel.getLaunchOptions(): null;
    // Exact string comparison with "1", unlike the integer parsing used for URI flags. A null
    // model, null options or a missing key all give false.
    return Intrinsics.areEqual(
      extras != null ? extras.getString("useMultiTabContainer"): null, "1");
  }

  public final boolean isPortraitAllowed(@Nullable LaunchModel launchModel) {
    Object apply = PatchProxy.applyOneRefs(launchModel, this, KrnContainerUtils.class, "26");
    if (apply != PatchProxyResult.class) {
      return (Boolean) apply;
    }
    // A null launch model allows portrait. Otherwise portrait is refused when the bundle id is in
    // the "padKRPortrait" switch set or when the "portraitSolitary" option is "1" (its default is
    // "0").
    boolean allowed = true;
    if (launchModel != null) {
      String string = launchModel.getLaunchOptions().getString("portraitSolitary", "0");
      String bundleId = launchModel.getBundleId();
      Intrinsics.checkNotNullExpressionValue(bundleId, "getBundleId(...)");
      // Hook id "27" can replace just the membership test for the bundle id.
      Object apply2 = PatchProxy.applyOneRefs(bundleId, this, KrnContainerUtils.class, "27");
      boolean inPortraitList;
      if (apply2 != PatchProxyResult.class) {
        inPortraitList = (Boolean) apply2;
      } else {
        HashSet set = SwitchConfigManager.getInstance().getValue("padKRPortrait", HashSet.class, null);
        // A missing or empty switch set means no bundle is listed.
        inPortraitList = !CollectionUtils.isEmpty(set) ? set.contains(bundleId) : false;
      }
      if (inPortraitList || Intrinsics.areEqual(string, "1")) {
        allowed = false;
      }
    }
    return allowed;
  }

  /**
   * Describes the bottom sheet's state and geometry in dp.
   */
  @JvmStatic
  @NotNull
  public static final BottomSheetInfo createSheetInfo(@NotNull KrnBottomSheetHost iKrnBottomSheet) {
    Object applyOneRefs = PatchProxy.applyOneRefs(iKrnBottomSheet, null, KrnContainerUtils.class,
      "13");
    if (applyOneRefs != PatchProxyResult.class) {
      return (BottomSheetInfo) applyOneRefs;
    }
    Intrinsics.checkNotNullParameter(iKrnBottomSheet, "iKrnBottomSheet");
    BottomSheetInfo info = new BottomSheetInfo();
    FixedBottomSheetBehavior<View> behavior = iKrnBottomSheet.getBehavior();
    // Without a behavior, the status falls back to 4.
    info.mStatus = behavior != null ? behavior.getState(): 4;
    BottomSheetInfo.AvailableSize availableSize = new BottomSheetInfo.AvailableSize();
    View backgroundView = iKrnBottomSheet.getBackgroundView();
    // Available size is the background view's size converted from px to dp. A missing background
    // view reports 0 for both dimensions.
    availableSize.mHeight = ActivityUtils.px2dip(AppEnvironment.getApplication(),
      backgroundView != null ? backgroundView.getHeight(): 0.0f);
    View backgroundView2 = iKrnBottomSheet.getBackgroundView();
    availableSize.mWidth = ActivityUtils.px2dip(AppEnvironment.getApplication(),
      backgroundView2 != null ? backgroundView2.getWidth(): 0.0f);
    info.mAvailableSize = availableSize;
    BottomSheetInfo.ContainerRect containerRect = new BottomSheetInfo.ContainerRect();
    View contentView = iKrnBottomSheet.getContentView();
    // Without a content view, the container rect keeps its default field values.
    if (contentView != null) {
      View contentView2 = iKrnBottomSheet.getContentView();
      ViewGroup.LayoutParams layoutParams = contentView2 != null ? contentView2.getLayoutParams(): null;
      ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ?
        (ViewGroup.MarginLayoutParams) layoutParams : null;
      float topMargin = marginLayoutParams != null ? marginLayoutParams.topMargin: 0.0f;
      containerRect.mHeight = ActivityUtils.px2dip(AppEnvironment.getApplication(), contentView.getHeight());
      containerRect.mWidth = ActivityUtils.px2dip(AppEnvironment.getApplication(), contentView.getWidth());
      containerRect.mX = ActivityUtils.px2dip(AppEnvironment.getApplication(), contentView.getTranslationX());
      Application application = AppEnvironment.getApplication();
      float top = contentView.getTop() + topMargin;
      View contentView3 = iKrnBottomSheet.getContentView();
      // mY is layout top plus top margin plus translationY, converted to dp. For example, top
      // 300px, margin 30px and translation 60px give 390px, which is 130dp at density 3. mX uses
      // only translationX.
      containerRect.mY = ActivityUtils.px2dip(application, top + (contentView3 != null ? contentView3.getTranslationY(): 0.0f));
    }
    info.mContainerRect = containerRect;
    BottomSheetInfo.SafeArea safeArea = new BottomSheetInfo.SafeArea();
    // All safe area insets are reported as zero.
    safeArea.mLeft = 0;
    safeArea.mLop = 0;
    safeArea.mRight = 0;
    safeArea.mBottom = 0;
    info.mSafeArea = safeArea;
    return info;
  }

  @JvmStatic
  @Nullable
  public static final KrnBottomSheetHost getKrnPage(int taskId) {
    Object applyInt = PatchProxy.applyInt(KrnContainerUtils.class, "14", null, taskId);
    if (applyInt != PatchProxyResult.class) {
      return (KrnBottomSheetHost) applyInt;
    }
    KrnContainer container = KrnContainerRegistry.INSTANCE.findContainer(taskId);

    // A sheet host is returned only when the task's container is a KwaiRnFragment whose parent
    // fragment implements KrnBottomSheetHost. An unknown task or any other nesting gives null.
    if (container instanceof KwaiRnFragment) {
      Fragment parentFragment = ((Fragment) container).getParentFragment();
      if (parentFragment instanceof KrnBottomSheetHost) {
        return (KrnBottomSheetHost) parentFragment;
      }
    }
    return null;
  }

  public final void applyBackgroundColor(View view, LaunchModel launchModel) {
    if (PatchProxy.applyVoidTwoRefs(view, launchModel, this, KrnContainerUtils.class, "1")) {
      return;
    }
    if (view != null) {
      String color = launchModel != null ? launchModel.getBgColor(): null;
      // A null view, null model or empty color leaves the background unchanged.
      if (!(color == null || color.length() == 0)) {
        try {
          // Color.parseColor throws IllegalArgumentException on an unrecognized string. The error
          // is logged and the view keeps its current background.
          view.setBackgroundColor(Color.parseColor(color));
          return;
        }catch (Exception e) {
          LogHolder.LOGGER.error(Constants.TAG,
            "parse color error ,the error color is " + color, e);
          return;
        }
      }
    }
  }

  public final void applyAnimDuration(Context context, @Nullable FixedBottomSheetBehavior<View> fixedBottomSheetBehavior,
                                            FloatingConfig floatingConfig) {
    if (PatchProxy.applyVoidThreeRefs(context, fixedBottomSheetBehavior, floatingConfig, this, KrnContainerUtils.class, "8")) {
      return;
    }
    // A positive dismissDelay becomes the scroller duration. Zero, a negative value or a null
    // config falls through to the default path.
    if (floatingConfig != null && floatingConfig.getDismissDelay() > 0) {
      setScrollerDuration(context, fixedBottomSheetBehavior, isSolitaryMode(floatingConfig), floatingConfig.getDismissDelay());
      return;
    }
    boolean solitary = isSolitaryMode(floatingConfig);
    // Patch hook of the default-argument variant; 250 is the default duration
    if (!PatchProxy.isSupport(KrnContainerUtils.class) || !PatchProxy.applyVoid(new Object[]{this, context,
        fixedBottomSheetBehavior, Boolean.valueOf(solitary), Integer.valueOf(0), Integer.valueOf(8), null}, null,
        KrnContainerUtils.class, "10")) {
      setScrollerDuration(context, fixedBottomSheetBehavior, solitary, 250);
    }
  }

  public final void postPhotoEvent(Object photo, Activity activity, int action, float ratio) {
    if (PatchProxy.isSupport(KrnContainerUtils.class) && PatchProxy.applyVoidFourRefs(photo, activity, Integer.valueOf(action), Float.valueOf(ratio), this, KrnContainerUtils.class, "15")) {
      return;
    }
    Intrinsics.checkNotNullParameter(photo, "photo");
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Falls back to the screen height when the window height is not positive.
    int height = ActivityUtils.getWindowHeight(activity);
    if (height <= 0) {
      height = ActivityUtils.getScreenHeight(activity);
    }
    // The ratio is clamped into [0, 1]: 1.4 becomes 1.0 and -0.2 becomes 0.0.
    float max = Math.max(Math.min(ratio, 1.0f), 0.0f);
    ((PhotoEventService) ServiceLocator.get(547547142)).post(new PhotoEvent(photo, height, action, 0, max));
  }

  @Nullable
  public final View findViewByType(View view, String type) {
    Object apply = PatchProxy.applyTwoRefs(view, type, this, KrnContainerUtils.class, "28");
    if (apply != PatchProxyResult.class) {
      return (View) apply;
    }
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(type, "type");
    // Depth-first, pre-order search: the node itself is tested before its children, and children
    // are visited in index order, so the first match in that order wins. An empty type matches the
    // first NavItem reached.
    if (view instanceof NavItem) {
      if (TextUtils.isEmpty(type)) {
        return view;
      }
      if (TextUtils.equals(((NavItem) view).getType(), type)) {
        return view;
      }
    }
    // A leaf that did not match ends this branch. A ViewGroup, even a NavItem that failed to
    // match, still has its children searched.
    if (!(view instanceof ViewGroup)) {
      return null;
    }
    ViewGroup viewGroup = (ViewGroup) view;
    int childCount = viewGroup.getChildCount();

    for(int i = 0; i < childCount; ++i) {
      View childAt = viewGroup.getChildAt(i);
      Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
      View found = findViewByType(childAt, type);
      if (found != null) {
        return found;
      }
    }

    return null;
  }

  /**
   * Replaces the behavior's scroller via reflection so that its animation uses the given duration.
   */
  public final void setScrollerDuration(Context context, FixedBottomSheetBehavior<View> fixedBottomSheetBehavior, boolean solitary, int dismissDelay) {
    if (PatchProxy.isSupport(KrnContainerUtils.class)
          && PatchProxy.applyVoidFourRefs(context, fixedBottomSheetBehavior, solitary, dismissDelay, this, KrnContainerUtils.class, "9")) {
      return;
    }
    try {
      // The new scroller carries the requested duration and solitary flag. Any exception from the
      // reflective write is caught and logged, so the behavior keeps its previous scroller.
      FieldUtils.setField(fixedBottomSheetBehavior != null ? fixedBottomSheetBehavior.dragHelper : null,
        "mScroller", new DurationScroller(context, dismissDelay, solitary));
      LogHolder.LOGGER.info(Constants.TAG, "reflectAnimDuration success");
    }catch (Exception e) {
      LogHolder.LOGGER.error(Constants.TAG, "invoke error", e);
    }
  }

  @JvmStatic
  public static final boolean isEnabledFlag(int flag) {
    // Only 1 counts as enabled; 0, 2 and -1 all return false.
    return flag == 1;
  }

  public boolean shouldCloseOnSlide(FloatingConfig floatingConfig, KrnBottomSheetBehavior<View> bottomSheetBehavior) {
    Object apply = PatchProxy.applyTwoRefs(floatingConfig, bottomSheetBehavior, this, KrnContainerUtils.class, "16");
    if (apply != PatchProxyResult.class) {
      return (Boolean) apply;
    }
    Intrinsics.checkNotNullParameter(bottomSheetBehavior, "bottomSheetBehavior");

    // Logs the measured Y velocity next to the switch threshold so that slide-close decisions can
    // be compared against the configuration.
    LogHolder.LOGGER.info("KrnBottomSheetBehavior", "半屏滑动速度：" + bottomSheetBehavior
      .getYVelocity() + "，开关下发速度：" + KrnBottomSheetConfig.getSlideCloseVelocity());
    // Both branches require a non-null full-screen config. Solitary mode uses a fixed 400dp
    // threshold converted to px (1200px at density 3); otherwise the raw switch value, 2200 by
    // default, is compared with the velocity.
    if (isSolitaryMode(floatingConfig)) {
      int threshold = ActivityUtils.dip2px(AppEnvironment.getApplication(), 400.0f);
      return floatingConfig != null && floatingConfig.isFullScreen() && bottomSheetBehavior.getYVelocity() >= ((float) threshold);
    }else{
      return floatingConfig != null && floatingConfig.isFullScreen() && bottomSheetBehavior.getYVelocity() >= ((float) KrnBottomSheetConfig.getSlideCloseVelocity());
    }
  }

}
