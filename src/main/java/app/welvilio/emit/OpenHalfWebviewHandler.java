/*
 * Shows a half-height web view for the URL in EmitData's mOpenUrlInfo. The emit path builds params
 * through EmitParamsFactory and derives the source type from the launch params. It then either
 * posts OpenHalfWebViewEvent on EventBus for LITE sources or calls
 * FansGroupWebHelper.showHalfWebView. The dialog path always calls the helper with the given
 * params and then dismisses the dialog unless mHoldWelviLio is set. Both paths share one height
 * rule: a percentage outside (0, 100] becomes 50, and the result is applied to the activity's
 * screen height.
 */
package app.welvilio.emit;

import com.kwai.component.fansgroup.FansGroupSourceType;
import com.kwai.component.fansgroup.web.FansGroupWebHelper;
import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.welvilio.WelviLioParams;
import event.OpenHalfWebViewEvent;
import welvilio.koi.KoiDetailLaunchParams;
import model.EmitData;

import kotlin.jvm.internal.Intrinsics;

import util.ActivityUtils;

public final class OpenHalfWebviewHandler implements WelviLioEmitHandler {
    @Override
    public void onEmit(@NotNull EmitData emitData) {
        FansGroupSourceType welviLioSourceType;
        if (!PatchProxy.applyVoidOneRefs(emitData, this, OpenHalfWebviewHandler.class, "2")) {
            Intrinsics.checkNotNullParameter(emitData, "emitData");
            EmitData.OpenUrlInfo openUrlInfo = emitData.mOpenUrlInfo;
            if (openUrlInfo != null) {
                // buildParams sets an activity only when launch params exist. So an emit without
                // launch params, or without a GifshowActivity for the view tag, does nothing.
                WelviLioParams buildParams = buildParams(emitData);
                if (buildParams.getActivity() != null) {
                    float heightPercent = openUrlInfo.mHeightPercent;
                    // An out-of-range height is replaced by 50: 0, -5 and 150 all become 50, while
                    // exactly 100 is kept.
                    if (heightPercent <= 0.0f || heightPercent > 100.0f) {
                        heightPercent = 50.0f;
                    }
                    // heightFraction is a 0–1 fraction, which goes to the LITE event; the pixel height goes to
                    // the web helper.
                    float heightFraction = heightPercent / 100.0f;
                    // Example: a screen height of 2000 with 30 percent gives a fraction of 0.3 and
                    // 600 pixels. The int cast truncates any fractional pixel.
                    int screenHeight = (int) (((float) ActivityUtils.getScreenHeight(buildParams.getActivity())) * heightFraction);
                    try {
                        KoiDetailLaunchParams koiDetailLaunchParams = emitData.mLaunchParams;
                        String source;
                        // Null launch params or a null source give 0. A non-numeric source throws
                        // in parseInt, and the catch also turns it into nameOf(0).
                        welviLioSourceType = FansGroupSourceType.nameOf((koiDetailLaunchParams == null || (source = koiDetailLaunchParams.getSource()) == null) ? 0 : Integer.parseInt(source));
                    } catch (Exception e) {
                        welviLioSourceType = FansGroupSourceType.nameOf(0);
                    }
                    // For LITE sources, showing the page is left to whoever listens for the event,
                    // and the method returns before the helper call.
                    if (welviLioSourceType == FansGroupSourceType.LITE) {
                        EventBus eventBus = EventBus.getDefault();
                        String url = openUrlInfo.mUrl;
                        Intrinsics.checkNotNullExpressionValue(url, "mUrl");
                        eventBus.post(new OpenHalfWebViewEvent(14, url, heightFraction, null, welviLioSourceType, 8, null));
                        return;
                    }
                    FansGroupWebHelper welviLioWebHelper = FansGroupWebHelper.INSTANCE;
                    GifshowActivity activity = buildParams.getActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                    String pageUrl = openUrlInfo.mUrl;
                    Intrinsics.checkNotNullExpressionValue(pageUrl, "mUrl");
                    float topRadius = openUrlInfo.mTopRadius;
                    // The URL also serves as the tag passed to the helper.
                    String webViewTag = openUrlInfo.mUrl;
                    Intrinsics.checkNotNullExpressionValue(webViewTag, "mUrl");
                    // The params built from EmitData are handed on, so the helper gets the same
                    // activity, source and author.
                    welviLioWebHelper.showHalfWebView(activity, pageUrl, screenHeight, topRadius, webViewTag, buildParams);
                }
            }
        }
    }

    @Override
    public void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams welviLioParams, @Nullable FansGroupDialogFragment welviLioDialogFragment) {
        if (!PatchProxy.applyVoidThreeRefs(emitData, welviLioParams, welviLioDialogFragment, this, OpenHalfWebviewHandler.class, "1")) {
            Intrinsics.checkNotNullParameter(emitData, "emitData");
            Intrinsics.checkNotNullParameter(welviLioParams, "params");
            EmitData.OpenUrlInfo openUrlInfo = emitData.mOpenUrlInfo;
            // Without a dialog fragment nothing is shown at all, not only the dismiss skipped.
            if (openUrlInfo != null && welviLioDialogFragment != null) {
                float heightPercent = openUrlInfo.mHeightPercent;
                if (heightPercent <= 0.0f || heightPercent > 100.0f) {
                    heightPercent = 50.0f;
                }
                // This uses the same range fix and pixel conversion as onEmit, but the activity
                // comes from the passed params. The source type is not checked, so LITE sources
                // also go to the helper on this path.
                int screenHeight = (int) (((float) ActivityUtils.getScreenHeight(welviLioParams.getActivity())) * (heightPercent / 100.0f));
                FansGroupWebHelper welviLioWebHelper = FansGroupWebHelper.INSTANCE;
                GifshowActivity activity = welviLioParams.getActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                String pageUrl = openUrlInfo.mUrl;
                Intrinsics.checkNotNullExpressionValue(pageUrl, "mUrl");
                float topRadius = openUrlInfo.mTopRadius;
                String webViewTag = openUrlInfo.mUrl;
                Intrinsics.checkNotNullExpressionValue(webViewTag, "mUrl");
                welviLioWebHelper.showHalfWebView(activity, pageUrl, screenHeight, topRadius, webViewTag, welviLioParams);
                // The dialog stays open only when mHoldWelviLio is set.
                if (!openUrlInfo.mHoldWelviLio) {
                    welviLioDialogFragment.dismiss();
                }
            }
        }
    }

    @Override
    public WelviLioParams buildParams(EmitData emitData) {
        return EmitParamsFactory.buildParams(this, emitData);
    }
}
