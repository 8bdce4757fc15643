/*
 * Builds a YodaBaseWebView in onCreateView and registers webview.setPageButton and webview.close
 * on its JavaScript bridge. It then passes the launch model through every interceptor of Yoda's
 * chain and loads the result. Each helper getter returns the fragment itself, so the page's bridge
 * requests land in the methods below. Title-bar buttons live in titleButtons, from which
 * onCreateOptionsMenu rebuilds the menu; slot buttons are also tracked in slotButtons and
 * buttonClicks, so a slot's new button replaces its old one. The web view exists only between
 * onCreateView and onDestroyView, and the methods that use it check for null.
 */
package com.kwai.yoda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kuaishou.webkit.ValueCallback;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.LaunchModel;

import java.util.ArrayList;
import java.util.List;

import app.launch.LaunchInterceptor;
import app.webview.ButtonBar;
import app.webview.PageAttachListener;
import app.webview.WebViewBridge;
import app.webview.WebViewComponents;
import app.webview.WebViewHandler;
import app.yoda.cache.BridgeFunctionCallRunnable;
import callback.ResultCallback;
import display.WindowStyleUtils;
import pagemanager.PageActionManager;
import webmodel.PullDownBehaviorParams;
import webmodel.StatusBarParams;
import webmodel.TopBarStyleParams;

/**
 * A web page in a fragment: its web view loads the LaunchModel passed as the "model" argument,
 * after Yoda's launch interceptors have set its look. It is the container its page drives
 * through the bridge helpers: the activity's title and status bar, title-bar buttons (menu items
 * that call the page's function), closing, the file chooser and the page's look settings.
 */
public class YodaWebViewFragment extends Fragment implements WebViewComponents, ButtonBar,
        PageAttachListener, WebViewHandler, PageActionManager,
        com.velbeno.gifshow.webview.view.WebViewContainer {

    /**
     * Key of the Serializable LaunchModel in the fragment's arguments; without it, onCreateView
     * returns a web view that loads nothing.
     */
    public static final String KEY_LAUNCH_MODEL = "model";

    /** Settings a page sets itself win over the launch interceptors' defaults (10). */
    private static final int PAGE_PRIORITY = 20;
    /**
     * onActivityResult matches this code to tell the file chooser's result apart from other
     * results delivered to the fragment.
     */
    private static final int REQUEST_FILE_CHOOSER = 1017;

    protected YodaBaseWebView mWebView;

    /** The buttons the page has put on the title bar, in order. */
    public final List<ButtonParams> titleButtons = new ArrayList<>();

    /** The page-bar buttons by slot (J, K, L), and what a tap on each runs. */
    private final java.util.Map<String, ButtonParams> slotButtons = new java.util.HashMap<>();
    /**
     * Tap handlers of slot buttons, keyed by the ButtonParams object. When a button has no
     * handler, or a null one, a menu tap calls the button's page function instead.
     */
    private final java.util.Map<ButtonParams, View.OnClickListener> buttonClicks = new java.util.HashMap<>();

    /**
     * What the page's JS asks of this container: its functions webview.setPageButton (slot "left",
     * "right" or "right2", and the button's buttonId, text and onClick function that a tap calls)
     * and webview.close.
     */
    public final com.velbeno.gifshow.webview.WebViewJsHandler jsHandler =
            new com.velbeno.gifshow.webview.WebViewJsHandler(this);

    /**
     * Held from openFileChooser until onActivityResult answers and clears them; a second
     * openFileChooser before then replaces them without answering the earlier ones.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> oldFilePathCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new YodaBaseWebView(inflater.getContext());
        mWebView.setManagerProvider(this);
        // Reads the optional "slot" string and the button from the page's JSON and hands both to
        // jsHandler, with a callback whose success calls the button's page function. The page is
        // answered with success straight away, whatever jsHandler does; malformed JSON throws out
        // of this handler before the page is answered.
        mWebView.getJavascriptBridge().registerFunction("webview", "setPageButton", (view, params, callback) -> {
            com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(params).getAsJsonObject();
            final ButtonParams button = new com.google.gson.Gson().fromJson(json, ButtonParams.class);
            jsHandler.setPageButton(json.has("slot") ? json.get("slot").getAsString() : null, button,
                    new ResultCallback<Object, Object>() {
                        @Override
                        public void onSuccess() {
                            titleBarClicked(button);
                        }

                        // jsHandler's failures are dropped, since the page was already answered
                        // with success.
                        @Override
                        public void onError(int code, Throwable t) {
                        }
                    });
            callback.onSuccess(null);
        });
        // Passes the page's own callback on to jsHandler, with a fresh ServiceHolder as the
        // request.
        mWebView.getJavascriptBridge().registerFunction("webview", "close",
                (view, params, callback) -> jsHandler.close(new app.yoda.cache.ServiceHolder(), callback));
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Missing arguments or a missing key give null, which skips both the interceptors and
        // loading.
        LaunchModel model = getArguments() != null
                ? (LaunchModel) getArguments().getSerializable(KEY_LAUNCH_MODEL) : null;
        if (model != null) {
            // Interceptors run in list order, each getting the model the previous one returned, so
            // a later one sees an earlier one's changes; the last result is what loads.
            for (LaunchInterceptor<LaunchModel> interceptor : Yoda.get().launchInterceptorChain.interceptors) {
                model = interceptor.intercept(model);
            }
            if (model.getWebViewBgColor() != null) {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a string it
                // cannot parse throws out of onCreateView.
                mWebView.setBackgroundColor(Color.parseColor(model.getWebViewBgColor()));
            }
            mWebView.loadUrl(model);
        }
        return mWebView;
    }

    public YodaBaseWebView getWebView() {
        return mWebView;
    }

    @Override
    public PageActionManager getPageActionManager() {
        return this;
    }

    /** This container has no loading page of its own. */
    @Override
    public WebViewBridge getWebViewBridge() {
        return null;
    }

    @Override
    public PageAttachListener getPageAttachListener() {
        return this;
    }

    @Override
    public ButtonBar getButtonBar() {
        return this;
    }

    @Override
    public WebViewHandler getWebViewHandler() {
        return this;
    }

    @Override
    public void showNormalPage() {
        if (mWebView != null) {
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTitle(ButtonParams title) {
        Activity activity = getActivity();
        if (activity != null && title != null) {
            activity.setTitle(title.mText);
        }
    }

    @Override
    public void addTitleButton(ButtonParams button) {
        if (button == null) {
            return;
        }
        // The list does not check for duplicates, so adding the same button twice shows it twice.
        titleButtons.add(button);
        // Lets the fragment add items to the activity's menu; invalidateOptionsMenu rebuilds the
        // menu so the new button appears. Without an activity, the button is only stored until the
        // next menu build.
        setHasOptionsMenu(true);
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        for (int i = 0; i < titleButtons.size(); i++) {
            // The item id is index + 1 and the order is the index; for example, the third button
            // gets id 3, which onOptionsItemSelected maps back to index 2.
            menu.add(Menu.NONE, i + 1, i, titleButtons.get(i).mText).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int index = item.getItemId() - 1;
        if (index >= 0 && index < titleButtons.size()) {
            View.OnClickListener click = buttonClicks.get(titleButtons.get(index));
            if (click != null) {
                click.onClick(getView());
            } else {
                titleBarClicked(titleButtons.get(index));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPageButtonJ(ButtonParams params, View.OnClickListener onClick) {
        putPageButton("J", params, onClick);
    }

    @Override
    public void setPageButtonK(ButtonParams params, View.OnClickListener onClick) {
        putPageButton("K", params, onClick);
    }

    @Override
    public void setPageButtonL(ButtonParams params, View.OnClickListener onClick) {
        putPageButton("L", params, onClick);
    }

    /** A slot's new button takes the place of its earlier one. */
    private void putPageButton(String slot, ButtonParams params, View.OnClickListener onClick) {
        // The slot's earlier button leaves all three collections first, so a slot shows at most
        // one menu item; calling setPageButtonJ twice leaves only the second button.
        ButtonParams previous = slotButtons.remove(slot);
        if (previous != null) {
            titleButtons.remove(previous);
            buttonClicks.remove(previous);
        }
        if (params != null) {
            slotButtons.put(slot, params);
            buttonClicks.put(params, onClick);
            // addTitleButton appends, so a replaced slot button moves to the end of the menu.
            addTitleButton(params);
        } else if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void handleClose(app.yoda.cache.ServiceHolder request) {
        // The request is not looked at; null is never "back", so the activity finishes.
        closePage(null);
    }

    /** Calls the button's page function with the button's id. */
    @Override
    public void titleBarClicked(ButtonParams buttonParams) {
        if (mWebView != null && buttonParams != null && buttonParams.mOnClick != null) {
            com.google.gson.JsonObject args = new com.google.gson.JsonObject();
            args.addProperty("id", buttonParams.mButtonId);
            // Posted to the web view's queue, so the page function runs after the current work
            // with {"id": buttonId} and no result callback. A button without mOnClick does
            // nothing.
            mWebView.post(new BridgeFunctionCallRunnable(mWebView, buttonParams.mOnClick, args.toString(), null));
        }
    }

    @Override
    public void setTopBarStyle(TopBarStyleParams topBarStyle) {
        LaunchModel model = mWebView != null ? mWebView.getLaunchModel() : null;
        if (model != null && topBarStyle != null) {
            // Only recorded on the launch model, at a priority above the interceptors' defaults;
            // nothing is redrawn here.
            model.setTopBarBgColor(topBarStyle.mBackgroundColor, PAGE_PRIORITY);
            model.setTitleColor(topBarStyle.mTitleColor, PAGE_PRIORITY);
        }
    }

    /** "dark" gives dark icons on a light status bar. */
    @Override
    public void setStatusBar(StatusBarParams statusBar) {
        Activity activity = getActivity();
        if (activity == null || statusBar == null) {
            return;
        }
        // Any value other than "dark", null included, passes false. The window changes even when
        // there is no launch model to record the value.
        WindowStyleUtils.setLightStatusBar(activity.getWindow(), "dark".equals(statusBar.mStatusBarColorType));
        LaunchModel model = mWebView != null ? mWebView.getLaunchModel() : null;
        if (model != null) {
            model.setStatusBarColorType(statusBar.mStatusBarColorType, PAGE_PRIORITY);
        }
    }

    /** "back" goes back in the page's history while it can; anything else closes the screen. */
    @Override
    public void closePage(String pageAction) {
        // canGoBack guards the first history entry: "back" there finishes the activity, like any
        // other action.
        if ("back".equals(pageAction) && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setSlideBehavior(String pageAction) {
        LaunchModel model = mWebView != null ? mWebView.getLaunchModel() : null;
        if (model != null) {
            model.setSlideBackBehavior(pageAction, PAGE_PRIORITY);
        }
    }

    /** "none" stops the pull past the page's top. */
    @Override
    public void setPullDownBehavior(PullDownBehaviorParams parameters) {
        if (mWebView != null && parameters != null) {
            // Any other behavior restores over-scroll for content that scrolls.
            mWebView.setOverScrollMode("none".equals(parameters.mBehavior)
                    ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        }
    }

    /** Lets the user pick a file of the accepted type; the page gets its uri, or null when none is picked. */
    @Override
    public void openFileChooser(String acceptType, boolean showCamera, ValueCallback<Uri[]> filePathCallback,
            ValueCallback<Uri> oldFilePathCallback) {
        this.filePathCallback = filePathCallback;
        this.oldFilePathCallback = oldFilePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE_CHOOSER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A cancelled pick or missing data gives null, so the array callback receives null rather
        // than an empty array.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
        }
        if (oldFilePathCallback != null) {
            oldFilePathCallback.onReceiveValue(uri);
        }
        // Cleared so that a later result with this request code cannot answer the page a second
        // time.
        filePathCallback = null;
        oldFilePathCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        // Paused before super.onPause, while onResume resumes it after super.onResume, so the web
        // view's active span sits inside the fragment's.
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Destroyed and nulled with the view, so later lifecycle and bridge calls skip it
            // through their null checks; closePage still finishes the activity.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
