/*
 * Handles fans-group task and rights emits. The dimension fans_group_task reads the task action
 * and any other dimension reads the right action, and the integer action type then decides what
 * happens. Action 11 goes to FansGroupTaskHelper.performTask with a status callback. Every other
 * type goes through dispatchEmit, which, by type and source, posts WelviLioTaskEvent on EventBus,
 * opens the action's schema through the router, or forces portrait. Afterwards shouldRefreshPage
 * decides whether the half page or the dialog closes. Each method first offers its arguments to
 * PatchProxy under a string key and stops, or uses the patched value, when the patch handles the
 * call.
 */
package app.welvilio.emit;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.kwai.component.fansgroup.FansGroupSourceType;
import com.kwai.component.fansgroup.FansGroupTaskHelper;
import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.welvilio.WelviLioParams;
import app.router.RouterDispatcher;
import data.ButtonData;
import event.WelviLioTaskEvent;
import welvilio.koi.KoiDetailLaunchParams;
import log.FansGroupLogger;
import model.EmitData;
import page.PageHost;
import routerequest.RubasPageRequest;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

public final class WelviLioTaskHandler implements WelviLioEmitHandler {
    @Override
    public void onEmit(@NotNull EmitData emitData) {
        if (PatchProxy.applyVoidOneRefs(emitData, this, WelviLioTaskHandler.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(emitData, "emitData");
        // Example: dimension fans_group_rights with a right action of type 2 gives 2. A null
        // action on the chosen side gives null.
        Integer taskActionType = StringUtils.isEquals("fans_group_task", emitData.mDimension) ? (emitData.mTaskAction != null ? emitData.mTaskAction.actionType : null) : (emitData.mRightAction != null ? emitData.mRightAction.actionType : null);
        // The button extra always comes from the task action, even for a rights emit.
        ButtonData buttonData = emitData.mTaskAction != null ? emitData.mTaskAction.extra : null;
        String authorId;
        KoiDetailLaunchParams koiDetailLaunchParams = emitData.mLaunchParams;
        // Missing launch params or a missing author id give an empty author id instead of null.
        if (koiDetailLaunchParams == null || (authorId = koiDetailLaunchParams.getAuthorId()) == null) {
            authorId = "";
        }
        Activity activity = PageHost.INSTANCE.findActivity(emitData.mViewTag);
        FansGroupSourceType welviLioSourceType;
        try {
            KoiDetailLaunchParams sourceLaunchParams = emitData.mLaunchParams;
            String source;
            // Null launch params or a null source give 0. A non-numeric source is caught and also
            // ends up as nameOf(0).
            welviLioSourceType = FansGroupSourceType.nameOf((sourceLaunchParams == null || (source = sourceLaunchParams.getSource()) == null) ? 0 : Integer.parseInt(source));
        } catch (Exception e) {
            welviLioSourceType = FansGroupSourceType.nameOf(0);
        }
        // Nothing is dispatched unless the view tag resolves to a GifshowActivity and the source
        // is not UNKNOWN. The page-closing step below still runs either way.
        if (activity instanceof GifshowActivity) {
            if (welviLioSourceType != FansGroupSourceType.UNKNOWN) {
                if (taskActionType != null && taskActionType.intValue() == 11) {
                    FansGroupTaskHelper welviLioTaskHelper = FansGroupTaskHelper.INSTANCE;
                    GifshowActivity gifshowActivity = (GifshowActivity) activity;
                    Intrinsics.checkNotNull(welviLioSourceType);
                    welviLioTaskHelper.performTask(gifshowActivity, authorId, welviLioSourceType, buttonData, new GroupStatusTask(emitData));
                } else {
                    Intrinsics.checkNotNull(welviLioSourceType);
                    dispatchEmit(emitData, welviLioSourceType, (GifshowActivity) activity);
                }
            }
        }
        KoiDetailLaunchParams closeLaunchParams = emitData.mLaunchParams;
        // Pages close only in half mode, where isFullScreen() returns 0. The previous page closes
        // first when mLastPageViewTag is positive, and then the current one closes.
        if (closeLaunchParams != null && closeLaunchParams.isFullScreen() == 0) {
            Intrinsics.checkNotNull(welviLioSourceType);
            if (shouldRefreshPage(taskActionType, welviLioSourceType)) {
                if (emitData.mLastPageViewTag > 0) {
                    PageHost.INSTANCE.closePage(emitData.mLastPageViewTag, true);
                }
                PageHost.INSTANCE.closePage(emitData.mViewTag, true);
            }
        }
    }

    public final boolean shouldRefreshPage(Integer taskActionType, FansGroupSourceType welviLioSourceType) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(taskActionType, welviLioSourceType, this, WelviLioTaskHandler.class, "6");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        // Returns true unless the action is 11, or the source is LIVE or LITE and the action is 6
        // or 10. Examples: action 11 from FEED gives false, action 6 from LIVE gives false, action
        // 6 from FEED gives true, and a null action from any source gives true.
        return (taskActionType == null || taskActionType.intValue() != 11) && ((welviLioSourceType != FansGroupSourceType.LIVE && welviLioSourceType != FansGroupSourceType.LITE) || ((taskActionType == null || taskActionType.intValue() != 6) && (taskActionType == null || taskActionType.intValue() != 10)));
    }

    public final void openSchema(GifshowActivity gifshowActivity, String schemaUrl) {
        if (PatchProxy.applyVoidTwoRefs(gifshowActivity, schemaUrl, this, WelviLioTaskHandler.class, "8")) {
            return;
        }
        RouterDispatcher.startRequest(RubasPageRequest.create(gifshowActivity, schemaUrl), null);
    }

    @Override
    public void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams welviLioParams, @Nullable FansGroupDialogFragment welviLioDialogFragment) {
        if (PatchProxy.applyVoidThreeRefs(emitData, welviLioParams, welviLioDialogFragment, this, WelviLioTaskHandler.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(emitData, "emitData");
        Intrinsics.checkNotNullParameter(welviLioParams, "params");
        Integer taskActionType = StringUtils.isEquals("fans_group_task", emitData.mDimension) ? (emitData.mTaskAction != null ? emitData.mTaskAction.actionType : null) : (emitData.mRightAction != null ? emitData.mRightAction.actionType : null);
        // Here the author id comes from the params' author user, not from launch params as in
        // onEmit; a missing user or id becomes empty.
        User authorUser = welviLioParams.getAuthorUser();
        String id = authorUser != null ? authorUser.getId() : null;
        if (id == null) {
            id = "";
        }
        ButtonData buttonData = emitData.mTaskAction != null ? emitData.mTaskAction.extra : null;
        // Unlike onEmit, no activity-type or UNKNOWN-source check guards dispatching. Activity and
        // source come from the params, and the not-null checks throw if either is absent.
        if (taskActionType == null || taskActionType.intValue() != 11) {
            FansGroupSourceType source = welviLioParams.getSource();
            Intrinsics.checkNotNullExpressionValue(source, "getSource(...)");
            GifshowActivity activity = welviLioParams.getActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
            dispatchEmit(emitData, source, activity);
        } else {
            FansGroupTaskHelper welviLioTaskHelper = FansGroupTaskHelper.INSTANCE;
            GifshowActivity taskActivity = welviLioParams.getActivity();
            Intrinsics.checkNotNullExpressionValue(taskActivity, "getActivity(...)");
            FansGroupSourceType taskSource = welviLioParams.getSource();
            Intrinsics.checkNotNullExpressionValue(taskSource, "getSource(...)");
            // Action 11 uses GroupStatusTaskAlt as its callback here, while onEmit uses
            // GroupStatusTask.
            welviLioTaskHelper.performTask(taskActivity, id, taskSource, buttonData, new GroupStatusTaskAlt(emitData));
        }
        FansGroupSourceType dialogSource = welviLioParams.getSource();
        Intrinsics.checkNotNullExpressionValue(dialogSource, "getSource(...)");
        // The dialog is dismissed under the same rule that closes pages in onEmit, and only when a
        // fragment was given.
        if (shouldRefreshPage(taskActionType, dialogSource) && welviLioDialogFragment != null) {
            welviLioDialogFragment.dismiss();
        }
    }

    public final void dispatchEmit(EmitData emitData, FansGroupSourceType welviLioSourceType, GifshowActivity gifshowActivity) {
        if (PatchProxy.applyVoidThreeRefs(emitData, welviLioSourceType, gifshowActivity, this, WelviLioTaskHandler.class, "1")) {
            return;
        }
        boolean isEquals = StringUtils.isEquals("fans_group_task", emitData.mDimension);
        Integer taskActionType = isEquals ? (emitData.mTaskAction != null ? emitData.mTaskAction.actionType : null) : (emitData.mRightAction != null ? emitData.mRightAction.actionType : null);
        // The schema follows the same task-or-right choice as the action type. A missing schema
        // becomes an empty string, which is passed on to events or the router.
        String schemaUrl = isEquals ? (emitData.mTaskAction != null ? emitData.mTaskAction.schema : null) : (emitData.mRightAction != null ? emitData.mRightAction.schema : null);
        if (schemaUrl == null) {
            schemaUrl = "";
        }
        ButtonData buttonData = emitData.mTaskAction != null ? emitData.mTaskAction.extra : null;
        String viewTag = String.valueOf(emitData.mViewTag);
        // The action, schema and button are logged before any branching.
        FansGroupLogger.log("WelviLioEmitHandler", new TaskDescriber(taskActionType, schemaUrl, buttonData));
        // A second patch hook, keyed "2", can take over all routing after the log call.
        if (PatchProxy.isSupport(WelviLioTaskHandler.class) && PatchProxy.applyVoid(new Object[]{welviLioSourceType, taskActionType, schemaUrl, viewTag, gifshowActivity}, this, WelviLioTaskHandler.class, "2")) {
            return;
        }
        // Actions 12, 8 and 9: a FEED source posts a task event without a source, and any other
        // source opens the schema.
        if ((taskActionType != null && taskActionType.intValue() == 12) || (taskActionType != null && taskActionType.intValue() == 8) || (taskActionType != null && taskActionType.intValue() == 9)) {
            if (welviLioSourceType == FansGroupSourceType.FEED) {
                EventBus.getDefault().post(new WelviLioTaskEvent(taskActionType, schemaUrl, null, viewTag, null, 20, null));
            } else {
                openSchema(gifshowActivity, schemaUrl);
            }
        } else if ((taskActionType != null && taskActionType.intValue() == 2) || (taskActionType != null && taskActionType.intValue() == 4) || (taskActionType != null && taskActionType.intValue() == 6) || (taskActionType != null && taskActionType.intValue() == 3) || (taskActionType != null && taskActionType.intValue() == 7)) {
            int intValue = taskActionType.intValue();
            if (!PatchProxy.isSupport(WelviLioTaskHandler.class) || !PatchProxy.applyVoid(new Object[]{welviLioSourceType, Integer.valueOf(intValue), schemaUrl, viewTag, gifshowActivity}, this, WelviLioTaskHandler.class, "3")) {
                // welviLioSourceType must be non-null here, since a switch on a null enum throws.
                switch (welviLioSourceType) {
                    case LIVE:
                        EventBus.getDefault().post(new WelviLioTaskEvent(intValue, schemaUrl, null, viewTag, FansGroupSourceType.LIVE, 4, null));
                        break;
                    case LITE:
                        EventBus.getDefault().post(new WelviLioTaskEvent(intValue, schemaUrl, null, viewTag, FansGroupSourceType.LITE, 4, null));
                        break;
                    default:
                        openSchema(gifshowActivity, schemaUrl);
                        break;
                }
            }
        } else if (taskActionType != null && taskActionType.intValue() == 5) {
            int intValue = taskActionType.intValue();
            if (!PatchProxy.isSupport(WelviLioTaskHandler.class) || !PatchProxy.applyVoid(new Object[]{welviLioSourceType, Integer.valueOf(intValue), schemaUrl, viewTag, gifshowActivity}, this, WelviLioTaskHandler.class, "4")) {
                switch (welviLioSourceType) {
                    case LIVE:
                        EventBus.getDefault().post(new WelviLioTaskEvent(intValue, schemaUrl, null, viewTag, null, 20, null));
                        break;
                    default:
                        openSchema(gifshowActivity, schemaUrl);
                        break;
                }
            }
        } else if (taskActionType != null && taskActionType.intValue() == 1) {
            openSchema(gifshowActivity, schemaUrl);
        } else if (taskActionType != null && taskActionType.intValue() == 10) {
            if (!PatchProxy.applyVoidOneRefs(gifshowActivity, this, WelviLioTaskHandler.class, "9")) {
                boolean isLandscape;
                Object applyOneRefs = PatchProxy.applyOneRefs(gifshowActivity, this, WelviLioTaskHandler.class, "10");
                if (applyOneRefs != PatchProxyResult.class) {
                    isLandscape = (Boolean) applyOneRefs;
                } else {
                    // landscape, reverse landscape or sensor landscape
                    int requestedOrientation = gifshowActivity.getRequestedOrientation();
                    // Any other requested orientation, such as portrait or unspecified, leaves the
                    // activity unchanged.
                    isLandscape = requestedOrientation == 0 || requestedOrientation == 8 || requestedOrientation == 6;
                }
                if (isLandscape) {
                    gifshowActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }

    @Override
    @NotNull
    public WelviLioParams buildParams(EmitData emitData) {
        return EmitParamsFactory.buildParams(this, emitData);
    }
}
