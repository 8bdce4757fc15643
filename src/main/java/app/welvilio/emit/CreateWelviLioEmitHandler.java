/*
 * Shows the fans-group chat creation dialog from two entry points, then creates the chat once the
 * user names it and reports the outcome. onEmit builds WelviLioParams from the emit data and shows
 * the dialog on the activity's support fragment manager. Its ChatNameCallbackWithEmitData sends
 * the completion event to the page through PageHost by view tag. onDialogEmit prefers the hosting
 * dialog's child fragment manager and uses ChatNameCallback, which binds the creation stream to a
 * lifecycle. Both callbacks receive the result on RouteDefinition.MAIN, log through
 * FansGroupLogger and show a success or failure toast.
 */
package app.welvilio.emit;

import androidx.fragment.app.FragmentManager;

import com.kwai.component.fansgroup.chat.FansGroupChatCreator;
import com.kwai.component.fansgroup.chat.LiveFansGroupChatCreateDialogFragment;
import com.kwai.component.fansgroup.web.dialog.FansGroupDialogFragment;
import com.kwai.framework.model.user.UserInfo;
import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.event.WebEventDispatcher;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;
import com.velbeno.utility.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.Reference;

import model.EmitData;
import fanschat.GroupNameValidator;
import log.FansGroupLogger;
import page.PageHost;
import app.welvilio.WelviLioParams;
import app.welvilio.YodaWebViewHolder;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import app.util3.JsonObjectBuilder;
import kotlin.jvm.internal.Intrinsics;
import route.RouteDefinition;
import util.StringUtils;
import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

public final class CreateWelviLioEmitHandler implements WelviLioEmitHandler {
  /**
   * The value is assigned in the static block rather than at the declaration, so it is not a
   * constant expression and readers do not get an inlined copy.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @Override
  public void onEmit(@NotNull EmitData emitData) {
    // When PatchProxy returns true it has handled the call, and the method returns before any
    // check or dialog work.
    if (PatchProxy.applyVoidOneRefs(emitData, this, CreateWelviLioEmitHandler.class, "1")) {
      return;
    }
    Intrinsics.checkNotNullParameter(emitData, "emitData");
    // params.getActivity() is dereferenced with no null check, so buildParams must yield params
    // that carry an activity.
    WelviLioParams params = buildParams(emitData);
    UserInfo userInfo = UserInfo.convertFromQUser(params.getAuthorUser());
    FragmentManager manager = params.getActivity().getSupportFragmentManager();
    GroupNameValidator validator = new GroupNameValidator();
    // The callback keeps emitData so the success consumer can later reach the page through
    // emitData.mViewTag.
    ChatNameCallbackWithEmitData chatNameCallback = new ChatNameCallbackWithEmitData(userInfo, emitData);
    LiveFansGroupChatCreateDialogFragment.show(manager, userInfo, validator, false, chatNameCallback);
  }

  @Override
  public void onDialogEmit(@NotNull EmitData emitData, @NotNull WelviLioParams params, @Nullable FansGroupDialogFragment fragment) {
    // The same PatchProxy early return applies here, before the null checks.
    if (PatchProxy.applyVoidThreeRefs(emitData, params, fragment, this, CreateWelviLioEmitHandler.class, "2")) {
      return;
    }
    Intrinsics.checkNotNullParameter(emitData, "emitData");
    Intrinsics.checkNotNullParameter(params, "params");
    // The message text comes from LogShowCreateDialog, a Function0 singleton.
    FansGroupLogger.log("WelviLioEmitHandler", LogShowCreateDialog.INSTANCE);
    UserInfo userInfo = UserInfo.convertFromQUser(params.getAuthorUser());
    // If a hosting fragment exists, the dialog is nested in its child fragment manager. For
    // example, a null fragment gives a null manager, and the code falls back to the activity's
    // support fragment manager.
    FragmentManager manager = fragment != null ? fragment.getChildFragmentManager() : null;
    if (manager == null) {
      manager = params.getActivity().getSupportFragmentManager();
      // This check throws if getSupportFragmentManager returned null, so show never receives a
      // null manager.
      Intrinsics.checkNotNullExpressionValue(manager, "getSupportFragmentManager(...)");
    }
    GroupNameValidator validator = new GroupNameValidator();
    // Unlike the plain emit path, this callback is lifecycle-bound and notifies the web view held
    // by YodaWebViewHolder.
    ChatNameCallback chatNameCallback = new ChatNameCallback(userInfo, fragment, params);
    LiveFansGroupChatCreateDialogFragment.show(manager, userInfo, validator, false, chatNameCallback);
  }

  @Override
  public WelviLioParams buildParams(EmitData emitData) {
    return EmitParamsFactory.buildParams(this, emitData);
  }

  /**
   * Listener for the dialog path. It creates the chat for the typed name and ties the request to
   * dialogFragment's lifecycle, or to the activity's lifecycle when there is no fragment.
   */
  public static final class ChatNameCallback implements LiveFansGroupChatCreateDialogFragment.OnGroupNamedListener {
    public final UserInfo userInfo;
    /**
     * This field may be null, and that decides which lifecycle the creation stream is bound to.
     */
    public final FansGroupDialogFragment dialogFragment;
    public final WelviLioParams params;

    @Override
    public final void onGroupNamed(String groupName) {
      if (PatchProxy.applyVoidOneRefs(groupName, this, ChatNameCallback.class, "1")) {
        return;
      }
      // groupName is passed unchanged here; the plain emit path runs it through
      // StringUtils.emptyIfNull first.
      Observable observable = FansGroupChatCreator.createChatGroup(userInfo, groupName);
      // Results are delivered on RouteDefinition.MAIN, so the toast and the web dispatch in the
      // consumers run there.
      Observable groupSnapshot = observable.observeOn(RouteDefinition.MAIN);
      LifecycleTransformer lifecycle;
      // The RxLifecycle transformer ends the stream when the chosen lifecycle reaches its end
      // event. That lifecycle is the fragment's lifecycleSubject, or the activity's
      // bindToLifecycle when there is no fragment.
      if (dialogFragment != null) {
        lifecycle = RxLifecycleAndroid.bindFragment(dialogFragment.lifecycleSubject);
      } else {
        lifecycle = params.getActivity().bindToLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "bindToLifecycle(...)");
      }
      Observable lifecycleObservable = groupSnapshot.compose(lifecycle);
      ChatCreateSuccessNotifier onSuccess = ChatCreateSuccessNotifier.INSTANCE;
      ChatCreateErrorLogger onError = ChatCreateErrorLogger.INSTANCE;
      // The returned Disposable is not kept, so cancellation before completion relies on the
      // lifecycle transformer.
      lifecycleObservable.subscribe(onSuccess, onError);
    }

    public ChatNameCallback(UserInfo userInfo, FansGroupDialogFragment dialogFragment, WelviLioParams params) {
      this.userInfo = userInfo;
      this.dialogFragment = dialogFragment;
      this.params = params;
    }

    /**
     * Stateless success consumer shared by every dialog-path request. It logs, shows the success
     * toast and then sends the completion event to the web view held in YodaWebViewHolder.
     */
    public static final class ChatCreateSuccessNotifier<T> implements Consumer {
      public static final ChatCreateSuccessNotifier INSTANCE = new ChatCreateSuccessNotifier();

      @Override
      public final void accept(Object createResult) {
        if (PatchProxy.applyVoidOneRefs(createResult, this, ChatCreateSuccessNotifier.class, "1")) {
          return;
        }
        FansGroupLogger.log("WelviLioEmitHandler", LogCreateSuccess.INSTANCE);
        KsToast.makeTextRes(R.style.toast_style_info, R.string.fans_group_chat_create_success);
        // Sends the completion event to the web view held by YodaWebViewHolder.
        YodaBaseWebView view = null;
        // The dispatch block runs only when this PatchProxy call returns false. Its first argument
        // is the same event type that is sent below.
        if (!PatchProxy.applyVoidOneRefs("create_chatgroup_net_complete", null, YodaWebViewHolder.class, "4")) {
          Reference<YodaBaseWebView> webViewRef = YodaWebViewHolder.webViewRef;
          // A null holder reference and a cleared reference both lead to the log line, and no
          // event is sent.
          if ((webViewRef != null ? webViewRef.get() : view) == null) {
            Log.i("WelviLioWebMessenger", "WebFragment is null!");
          } else {
            // The reference is read again and null-checked at each step, so a view cleared between
            // the two reads is skipped rather than dereferenced.
            Reference<YodaBaseWebView> currentRef = YodaWebViewHolder.webViewRef;
            if (currentRef != null) {
              YodaBaseWebView webView = currentRef.get();
              if (webView != null) {
                Log.i("WelviLioWebMessenger",
                    new StringBuilder().append("dispatchEventToWeb ")
                        .append("{\"type\":\"create_chatgroup_net_complete\"}").toString());
                WebEventDispatcher.getInstance()
                    .dispatchEvent(webView, "fans_group", "{\"type\":\"create_chatgroup_net_complete\"}");
              }
            }
          }
        }
      }
    }

    /**
     * Stateless error consumer for the dialog path. RxJava hands a Throwable to the error
     * callback, so the cast for PatchProxy holds.
     */
    public static final class ChatCreateErrorLogger<T> implements Consumer {
      public static final ChatCreateErrorLogger INSTANCE = new ChatCreateErrorLogger();

      @Override
      public void accept(Object createError) {
        if (PatchProxy.applyVoidOneRefs((Throwable) createError, this, ChatCreateErrorLogger.class, "1")) {
          return;
        }
        FansGroupLogger.log("WelviLioEmitHandler", LogCreateFailure.INSTANCE);
        KsToast.makeTextRes(R.style.toast_style_info, R.string.fans_group_chat_create_failed);
      }
    }
  }

  /**
   * Listener for the plain emit path. It creates the chat and reports success to the page whose
   * view tag emitData carries.
   */
  public static final class ChatNameCallbackWithEmitData implements LiveFansGroupChatCreateDialogFragment.OnGroupNamedListener {
    public final UserInfo userInfo;
    public final EmitData emitData;

    @Override
    public final void onGroupNamed(String groupName) {
      if (PatchProxy.applyVoidOneRefs(groupName, this, ChatNameCallbackWithEmitData.class, "1")) {
        return;
      }
      // The name passes through StringUtils.emptyIfNull before creation, unlike on the dialog
      // path.
      String correctedName = StringUtils.emptyIfNull(groupName);
      Observable observable = FansGroupChatCreator.createChatGroup(userInfo, correctedName);
      Observable groupSnapshot = observable.observeOn(RouteDefinition.MAIN);
      // Each request gets a new success consumer because it carries that request's emitData. The
      // error handler is a shared singleton since it holds no state.
      WebCompleteConsumer webCompleteConsumer = new WebCompleteConsumer(emitData);
      ChatCreateErrorHandler chatCreateErrorHandler = ChatCreateErrorHandler.INSTANCE;
      // This subscription is not lifecycle-bound and lasts until the request succeeds or fails.
      groupSnapshot.subscribe(webCompleteConsumer, chatCreateErrorHandler);
    }

    public ChatNameCallbackWithEmitData(UserInfo userInfo, EmitData emitData) {
      this.userInfo = userInfo;
      this.emitData = emitData;
    }

    /**
     * Per-request success consumer that logs, toasts and then notifies the page identified by
     * emitData.mViewTag.
     */
    public static final class WebCompleteConsumer<T> implements Consumer {
      public final EmitData emitData;

      @Override
      public void accept(Object createResult) {
        if (PatchProxy.applyVoidOneRefs(createResult, this, WebCompleteConsumer.class, "1")) {
          return;
        }
        FansGroupLogger.log("WelviLioEmitHandler", LogCreateSuccess.INSTANCE);
        KsToast.makeTextRes(R.style.toast_style_info, R.string.fans_group_chat_create_success);
        PageHost stateManager = PageHost.INSTANCE;
        int viewTag = emitData.mViewTag;
        // The event goes through PageHost by view tag, not through YodaWebViewHolder. It
        // is skipped when PatchProxy handles the call.
        if (!PatchProxy.applyVoidInt(PageHost.class, "3", stateManager, viewTag)) {
          // Builds a one-field JSON object whose type is create_chatgroup_net_complete, the same
          // event type the dialog path sends.
          JsonObjectBuilder builder = JsonObjectBuilder.create();
          builder.add("type", "create_chatgroup_net_complete");
          String json = builder.build();
          PageHost.INSTANCE.dispatchEvent(viewTag, "fans_group", json);
        }
      }

      public WebCompleteConsumer(EmitData emitData) {
        this.emitData = emitData;
      }
    }

    /**
     * Stateless error consumer for the plain path. It logs through LogCreateFailure and shows the
     * failure toast.
     */
    public static final class ChatCreateErrorHandler<T> implements Consumer {
      public static final ChatCreateErrorHandler INSTANCE = new ChatCreateErrorHandler();

      @Override
      public void accept(Object createError) {
        if (PatchProxy.applyVoidOneRefs((Throwable) createError, this, ChatCreateErrorHandler.class, "1")) {
          return;
        }
        FansGroupLogger.log("WelviLioEmitHandler", LogCreateFailure.INSTANCE);
        KsToast.makeTextRes(R.style.toast_style_info, R.string.fans_group_chat_create_failed);
      }
    }
  }
}
