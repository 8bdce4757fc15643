/*
 * Builds the alias-editing dialog and performs the save. showAliasDialog wires one element package
 * into three listeners: AliasPopupListener fills the input on show, CancelClickListener logs and
 * reports cancel, and ConfirmClickListener logs and then calls saveAlias. saveAlias posts the
 * alias to the relation API. Success goes to AliasSaveConsumer, which updates local copies;
 * failure hides the keyboard before the default error handling. buildParams produces the JSON
 * params logged on each click. Each method runs its own body only when patching is unsupported or
 * the PatchProxy call does not return a result.
 */
package app.relation.alias;

import dialog.PopupHelper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dialoglayout.DialogViewFactory;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

import app.util3.JsonObjectBuilder;

import alert.DialogBuilder;

import contextutil.ContextUtils;

import share.core.EventLogger;

import errors.ProgressCallback;

import locator.ServiceLocator;

import relationapi.RelationApiService;

import relationlog.RelationLogger;

import response.ResponseMapper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class RelationAliasModifyUtil {

    /**
     * Callbacks arrive as onConfirm on submit or onCancel on cancel, and onSaved only after a
     * successful save.
     */
    public interface AliasDialogCallback {
        void onCancel(User user);

        void onConfirm(User user);

        void onSaved(User user);
    }

    public static void showAliasDialog(Context context, User user, String alias, String defaultName, ClientContent.ContentPackage contentPackage, AliasDialogCallback callback) {
        if (!PatchProxy.isSupport(RelationAliasModifyUtil.class) || !PatchProxy.applyVoid(new Object[]{context, user, alias, defaultName, contentPackage, callback}, null, RelationAliasModifyUtil.class, "2")) {
            // One element package is created per dialog and shared by all three listeners, each of
            // which overwrites its params before logging.
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.name = "confirm";
            elementPackage.action = 828;
            elementPackage.action2 = "SET_NICKNAME_POPUP";
            if (!PatchProxy.isSupport(RelationAliasModifyUtil.class) || !PatchProxy.applyVoid(new Object[]{context, user, alias, defaultName, contentPackage, elementPackage, callback}, null, RelationAliasModifyUtil.class, "3")) {
                Activity activity = ContextUtils.getActivity(context);
                // The activity name and isFinishing are logged before the check below, so a
                // missing activity is still reported, with an empty map.
                HashMap paramsMap = new HashMap<>(3);
                if (activity != null) {
                    paramsMap.put("activity", activity.getClass().getSimpleName());
                    paramsMap.put("isFinishing", "" + activity.isFinishing());
                }
                EventLogger.report("buildSetAliasDialog : ", paramsMap, "RelationAliasModifyUtil");
                // A null or finishing activity gets no dialog at all, and no callback is invoked.
                if (activity != null && !activity.isFinishing()) {
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.setDialogOption(KwaiDialogOption.NORMAL);
                    builder.setTitleRes(R.string.alias_dialog_title);
                    builder.setContentText(alias);
                    builder.setPositiveTextRes(R.string.alias_dialog_confirm);
                    builder.setNegativeTextRes(R.string.cancel);
                    builder.inputEnabled = true;
                    builder.setNegativeListener(new CancelClickListener(elementPackage, user, contentPackage, callback));
                    ConfirmClickListener confirmListener = new ConfirmClickListener(callback, user, elementPackage, contentPackage);
                    // No input listener or validator is set, so submit handling rests on
                    // ConfirmClickListener alone.
                    builder.inputListener = null;
                    builder.inputValidator = null;
                    builder.inputSubmitListener = confirmListener;
                    builder.setOnVisibilityListener(new AliasPopupListener(elementPackage, user, contentPackage, defaultName, context));
                    builder.setCancelable(false);
                    builder.setAutoDismiss(true);
                    builder.setViewFactory(new DialogViewFactory());
                    PopupHelper.applyLayout(builder, R.layout.popup_dialog_input);
                }
            }
        }
    }

    public static void saveAlias(User user, String alias, AliasDialogCallback callback, WeakReference<View> viewRef, int type) {
        // The response is mapped by ResponseMapper before success reaches AliasSaveConsumer; the
        // type argument is sent unchanged, and ConfirmClickListener uses 2.
        if (!PatchProxy.isSupport(RelationAliasModifyUtil.class) || !PatchProxy.applyVoid(new Object[]{user, alias, callback, viewRef, Integer.valueOf(type)}, null, RelationAliasModifyUtil.class, "7")) {
            ((RelationApiService) ServiceLocator.get(-312968496)).setAlias(user.mId, alias, type).map(new ResponseMapper<>()).subscribe(new AliasSaveConsumer(user, alias, callback), new ProgressCallback() {
                @Override
                public void accept(Throwable e) throws Exception {
                    // Keyboard hiding is tried only when the weak reference still yields a view;
                    // otherwise the error goes straight to the parent handler.
                    if (!PatchProxy.applyVoidOneRefs(e, this, getClass(), "1")) {
                        if (viewRef != null && viewRef.get() != null) {
                            View view = viewRef.get();
                            // hide the soft keyboard after a failed save
                            if (!PatchProxy.applyVoidOneRefs(view, null, RelationAliasModifyUtil.class, "8")) {
                                // Failures while hiding the keyboard are logged and swallowed, so
                                // super.accept below still receives the original error.
                                try {
                                    ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                                } catch (Exception ex) {
                                    RelationLogger.get().logError("RelationAliasModifyUtil", ex);
                                }
                            }
                        }
                        // The default error handling of ProgressCallback runs last, whether or not
                        // the keyboard was hidden.
                        super.accept(e);
                    }
                }
            });
        }
    }

    public static String buildParams(User user, String clickArea) {
        // A non-sentinel proxy result is returned as is.
        Object applyTwoRefs = PatchProxy.applyTwoRefs(user, clickArea, null, RelationAliasModifyUtil.class, "4");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (String) applyTwoRefs;
        }
        // For a followed user "42" clicking cancel, the JSON holds is_follow "TRUE", set_user_id
        // "42" and click_area "cancel"; a pending follow request also yields "TRUE".
        JsonObjectBuilder builder = JsonObjectBuilder.create();
        builder.putString("is_follow", user.isFollowingOrFollowRequesting() ? "TRUE" : "FALSE");
        builder.putString("set_user_id", user.getId());
        builder.putString("click_area", clickArea);
        return builder.toJson();
    }
}
