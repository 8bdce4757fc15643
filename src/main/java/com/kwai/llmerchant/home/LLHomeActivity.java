/*
 * Hosts the merchant home screen. onCreate sends a logged-out user to the login page; otherwise it
 * builds the bottom tab bar and wraps the tagged content view in a sliding side-menu pane, whose
 * inflation waits for the first of several triggers. It then selects the tab named by the intent's
 * "tag" query parameter. The tab view, menu presenter, side fragment and active instance live in
 * static fields shared by all instances. onNewIntent repeats the intent handling and can reload
 * content, back presses go through backPressHandler, and onDestroy undoes the menu setup in
 * reverse order. Nearly every method first asks PatchProxy whether it handles the call and returns
 * at once if so.
 */
package com.kwai.llmerchant.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.slidingpanelayout.widget.SideMenuSlidingPaneLayout;

import app.lbs.ActivityService;

import app.feed.log.AnalyticsReporter;

import theme.DarkModeUtils;

import backhandler.SheetConfigProvider;

import backpress.BackPressTracker;

import app.rn.bridge.Constants;

import config.flags.GlobalConfig;

import collections.CollectionUtils;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.init.LaunchEvents;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.perf.phonelevel.PhoneLevelManager;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.kwai.llmerchant.tabview.LLKrnFragment;
import com.kwai.llmerchant.tabview.Tabview;
import com.kwai.llmerchant.tabview.TabviewManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.Log;

import app.util3.CommonUtilTag;
import app.util3.EventBusRegistrar;
import app.util3.RxDisposableUtils;
import app.util3.ScreenUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.v8.util.Placeholder;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import logging.AccountLogger;

import logging.LogHolder;

import menu.LaunchFinishMapper;
import menu.MenuClickListener;
import menu.MenuFinallyAction;
import menu.MenuHelper;
import menu.MenuHideConsumer;
import menu.MenuInflateListener;
import menu.MenuInitTask;
import menu.MenuMapFunction;
import menu.MenuResultConsumer;
import menu.MenuShowConsumer;
import menu.MenuStateConsumer;
import menu.MenuStore;
import menu.MenuTimerMapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.factory.FactoryHolder;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import service.ServiceLocator;

import krn.container.KrnBottomSheetConfig;

import app.feature.sidebar.SideBarPresenter;
import app.feature.sidebar.SideBarStatusSender;

import tabmodel.TabBarModel;
import tabbar.TabHome;
import tabmodel.TabItemModel;
import tabbar.TabMessage;
import tabbar.TabMine;

import tabfactory.TabBarFactory;

import tabs.TabChangedConsumer;

import toast.ToastHelper;

import util.FeatureUtil;
import listutil.ListUtils;
import utils.PermissionUtil;
import utils.UriUtils2;

public final class LLHomeActivity extends GifshowActivity {

    /**
     * Main-looper handler created only when GlobalConfig.enabled; scheduleTestLog reposts through
     * it, and onDestroy empties its queue and nulls it, which ends the repeating log.
     */
    @Nullable
    public Handler handler;

    /**
     * Builds and starts intents for this activity; the shared instance is the static launcher
     * field, which launchWithData also uses for createIntent.
     */
    public static final class Launcher {
        public final void launchFrom(@Nullable Context context) {
            if (PatchProxy.applyVoidOneRefs(context, this, Launcher.class, "5")) {
                return;
            }
            // No data URI and no extras, so selectTabFromIntent finds no tag and the home screen
            // opens without changing tabs.
            launchWithData(context, null, null);
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            Object apply = PatchProxy.applyOneRefs(context, this, Launcher.class, "3");
            if (apply != PatchProxyResult.class) {
                return (Intent) apply;
            }
            Intent intent = new Intent(context, LLHomeActivity.class);
            // From one of the app's GifshowActivity screens only FLAG_ACTIVITY_CLEAR_TOP is set,
            // clearing activities above an existing home instance in that task; any other context
            // gets the different flag set below.
            if (context instanceof GifshowActivity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setFlags(335544320);
            }
            return intent;
        }

        public final void launchWithData(@Nullable Context context, @Nullable Uri uri, @Nullable Bundle bundle) {
            if (PatchProxy.applyVoidThreeRefs(context, uri, bundle, this, Launcher.class, "1")) {
                return;
            }
            // A null context does nothing and throws nothing; uri and bundle are each optional and
            // applied only when non-null.
            if (context != null) {
                Intent intent = LLHomeActivity.launcher.createIntent(context);
                if (uri != null) {
                    intent.setData(uri);
                }
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                context.startActivity(intent);
            }
        }

        /**
         * Brings the home screen up on the tab with this tag (selectTabFromIntent reads the URI's
         * "tag"), with params as the extra "params"; bit 4 of defaults: no context given, the current
         * activity or else the app's.
         */
        public static void switchTab(Launcher launcher, String tabId, String params, Context context, int defaults, Object marker) {
            if ((defaults & 4) != 0) {
                Activity current = com.kwai.framework.activitycontext.ActivityContext.getInstance().getCurrentActivity();
                context = current != null ? current : env.AppEnvironment.appContext;
            }
            Bundle bundle = new Bundle();
            bundle.putString("params", params);
            launcher.launchWithData(context, new Uri.Builder().scheme("llmerchant").authority("home")
                    .appendQueryParameter("tag", tabId).build(), bundle);
        }

        public Launcher() {
        }
    }

    @NotNull
    public static final LLHomeActivity.Launcher launcher = new LLHomeActivity.Launcher();
    @NotNull
    public SheetConfigProvider backPressHandler;

    /**
     * Static listener, added to the menu presenter's listeners in onCreate, that forwards the side
     * pane's open and close to SideBarStatusSender as "open" and "close"; slide progress is
     * ignored.
     */
    public static final SlidingPaneLayout.PanelSlideListener panelListener = new SlidingPaneLayout.PanelSlideListener() {
        @Override
        public void onPanelSlide(@NotNull View view, float f) {
            if (PatchProxy.applyVoidObjectFloat(getClass(), "1", this, view, f)) {
                return;
            }
        }

        @Override
        public void onPanelClosed(@NotNull View view) {
            if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "3")) {
                return;
            }
            SideBarStatusSender.INSTANCE.sendStatus("close");
        }

        @Override
        public void onPanelOpened(@NotNull View view) {
            if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "2")) {
                return;
            }
            SideBarStatusSender.INSTANCE.sendStatus("open");
        }
    };

    @Nullable
    public static LLHomeActivity activeInstance = null;
    @Nullable
    public static Tabview tabview = null;
    @Nullable
    public static SideBarPresenter menuHelper = null;
    @Nullable
    public static KwaiRnFragment sideFragment = null;
    @Nullable
    public Disposable menuInitSubscription;

    public LLHomeActivity() {
        if (PatchProxy.applyVoid(this, LLHomeActivity.class, "1")) {
            return;
        }
        // Built in the constructor so it already exists when onCreate registers it through
        // addBackPressHandler.
        this.backPressHandler = new SheetConfigProvider() {
            // Exits on a second press within 2.5 s or when the intent asks to return back;
            // otherwise closes the side menu or shows the exit hint.
            @Override
            public final boolean onBackPressed() {
                Object apply = PatchProxy.apply(this, getClass(), "1");
                if (apply != PatchProxyResult.class) {
                    return ((Boolean) apply).booleanValue();
                }
                // Example: a first press at t=10000 ms stores that time and gives false; a second
                // at t=11500 is 1500 ms later, under 2500, so it counts as a double press.
                boolean pressedTwice;
                Object trackerResult = PatchProxy.apply(null, BackPressTracker.class, "1");
                if (trackerResult != PatchProxyResult.class) {
                    pressedTwice = (Boolean) trackerResult;
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - BackPressTracker.lastPressTime < 2500L) {
                        pressedTwice = true;
                    } else {
                        BackPressTracker.lastPressTime = currentTimeMillis;
                        pressedTwice = false;
                    }
                }
                boolean returnBack;
                Object returnBackResult = PatchProxy.apply(LLHomeActivity.this, LLHomeActivity.class, "16");
                if (returnBackResult != PatchProxyResult.class) {
                    returnBack = (Boolean) returnBackResult;
                } else {
                    Intent intent = LLHomeActivity.this.getIntent();
                    // returnBack is true only when the data URI carries returnBack=true, read
                    // through Boolean.parseBoolean; a missing intent, URI or parameter gives
                    // false.
                    returnBack = intent != null && intent.getData() != null
                            ? Boolean.parseBoolean(UriUtils2.getQueryParameter(intent.getData(), "returnBack", "false"))
                            : false;
                }
                // On a single press an open menu is closed first; resetting lastPressTime to 0
                // then makes the next press count as a first press again instead of exiting.
                if (!pressedTwice && !returnBack) {
                    if (MenuStore.get(LLHomeActivity.this).isOpened() && MenuStore.get(LLHomeActivity.this).close(false)) {
                        BackPressTracker.lastPressTime = 0L;
                        return true;
                    }
                    // With no menu to close, the hint is shown and lastPressTime stays set, so
                    // another press within 2.5 s exits.
                    ToastHelper.show(R.style.toast_style_info, LLHomeActivity.this.getString(R.string.home_exit_hint));
                    return true;
                }
                // Exit path: if the transition-aware finish throws, plain finish still closes the
                // activity; every branch returns true, so the press is always consumed here.
                if (!PatchProxy.applyVoid(LLHomeActivity.this, LLHomeActivity.class, "17")) {
                    try {
                        LLHomeActivity.this.supportFinishAfterTransition();
                    } catch (Throwable e) {
                        LLHomeActivity.this.finish();
                    }
                }
                return true;
            }
        };
    }

    // Writes a test log every 10 ms while the handler is set.
    public final void scheduleTestLog() {
        if (PatchProxy.applyVoid(this, LLHomeActivity.class, "9")) {
            return;
        }
        // The field is read once per call; after onDestroy nulls it, no new runnable is posted and
        // the chain stops.
        Handler logHandler = handler;
        if (logHandler != null) {
            logHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    AnalyticsReporter.reportEvent("llmerchant_test_log", "test ", 1);
                    // Each run posts the next one, forming a loop that only
                    // removeCallbacksAndMessages in onDestroy breaks.
                    LLHomeActivity.this.scheduleTestLog();
                }
            }, 10L);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, LLHomeActivity.class, "10")) {
            return;
        }
        // Teardown runs in this order: subscription, side fragment, handler, super and EventBus,
        // menu content detach, menu container destroy, then the ViewModel store; the first two
        // steps catch and log their own failures so the rest still runs.
        try {
            Disposable disposable = this.menuInitSubscription;
            if (disposable != null) {
                disposable.dispose();
            }
            this.menuInitSubscription = null;
        } catch (Exception e) {
            CommonUtilTag.getInstance().logError("LLHomeActivity", "Failed to dispose menu init subscription", e);
        }
        try {
            Fragment fragment = sideFragment;
            if (fragment != null && fragment.isAdded()) {
                // commitAllowingStateLoss is used because onDestroy can follow a state save, when
                // a plain commit throws IllegalStateException; sideFragment is nulled only if the
                // fragment was still added.
                getSupportFragmentManager().beginTransaction().remove(sideFragment).commitAllowingStateLoss();
                sideFragment = null;
            }
        } catch (Exception e) {
            CommonUtilTag.getInstance().logError("LLHomeActivity", "Failed to remove side fragment", e);
        }

        if (handler != null) {
            // A null token removes every pending callback and message, including the queued
            // test-log runnable.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
        EventBusRegistrar.unregister(this);

        // Detach step, the counterpart of the attach in onCreate: it acts only when the presenter
        // was created and is still attached, and it ends by clearing attached.
        if (!PatchProxy.applyVoidOneRefs("test ondestory", this, LLHomeActivity.class, "14")) {
            SideBarPresenter destroyedMenuPresenter = menuHelper;
            if (destroyedMenuPresenter != null && !PatchProxy.applyVoidOneRefs("test ondestory", destroyedMenuPresenter, MenuHelper.class, "9")) {
                if (!destroyedMenuPresenter.created) {
                    Log.d("MenuHelper", "container not created or already destroyed, no need detach, reason:test ondestory");
                } else if (!destroyedMenuPresenter.attached) {
                    Log.d("MenuHelper", "already detach, no need detach again, reason:test ondestory");
                } else {
                    MenuInflateListener menuInflateListener = destroyedMenuPresenter.inflateListener;
                    if (menuInflateListener != null) {
                        if (!PatchProxy.applyVoid(menuInflateListener, MenuInflateListener.class, "2")) {
                            // A listener is cancelled once; a second cancel, or a cancel after
                            // completion, is logged with a stack trace, and the listener reference
                            // is dropped in either case.
                            if (menuInflateListener.cancelled) {
                                Log.e("MenuInflateFinishedListener", "already cancel listener, call twice or more",
                                        new RuntimeException());
                            } else {
                                menuInflateListener.cancelled = true;
                                if (menuInflateListener.completed) {
                                    Log.e("MenuInflateFinishedListener", "try cancel listener when already completed",
                                            new RuntimeException());
                                } else {
                                    Log.i("MenuInflateFinishedListener", "try cancel listener before complete");
                                }
                            }
                        }
                        destroyedMenuPresenter.inflateListener = null;
                    }
                    // Disposables and subject are replaced rather than only disposed, so the
                    // presenter holds live containers if it is attached again.
                    RxDisposableUtils.disposeQuietly(destroyedMenuPresenter.disposables);
                    destroyedMenuPresenter.disposables = new CompositeDisposable();
                    destroyedMenuPresenter.subject = PublishSubject.create();
                    destroyedMenuPresenter.container.setPanelSlideListener(null);
                    destroyedMenuPresenter.contentWrapper.removeView(destroyedMenuPresenter.placeholder);
                    destroyedMenuPresenter.placeholder = null;
                    destroyedMenuPresenter.leftPlaceholder.removeAllViews();
                    PresenterV2 presenter = destroyedMenuPresenter.presenter;
                    if (presenter != null) {
                        presenter.destroy();
                        destroyedMenuPresenter.presenter = null;
                    }
                    FutureTask initTask = destroyedMenuPresenter.initTask;
                    if (initTask != null) {
                        // cancel(false) stops a menu inflate that has not started but does not
                        // interrupt one already running.
                        initTask.cancel(false);
                        destroyedMenuPresenter.initTask = null;
                    }
                    destroyedMenuPresenter.unregisterListener();
                    Log.i("MenuHelper", "content detach complete, reason:test ondestory");
                    destroyedMenuPresenter.attached = false;
                }
            }
        }

        SideBarPresenter sideBarPresenter = menuHelper;
        // Destroy step, the reverse of createContainer: the original content view goes back into
        // the pane's parent at the pane's index, with the pane's layout params.
        if (sideBarPresenter != null && !PatchProxy.applyVoid(sideBarPresenter, MenuHelper.class, "10")) {
            if (!sideBarPresenter.created) {
                Log.d("MenuHelper", "destroyMenuContainer when not created or already destroyed");
            } else {
                ViewParent parent = sideBarPresenter.container.getParent();
                ViewGroup viewGroup;
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                } else {
                    viewGroup = null;
                }
                // With no ViewGroup parent the view tree is left as it is, but created is still
                // set false below.
                if (viewGroup != null) {
                    // Example: if the pane was child 1 of its parent, the content view is re-added
                    // at index 1, so the order of the siblings is unchanged.
                    int indexOfChild = viewGroup.indexOfChild(sideBarPresenter.container);
                    viewGroup.removeView(sideBarPresenter.container);
                    sideBarPresenter.container.removeView(sideBarPresenter.contentWrapper);
                    sideBarPresenter.contentWrapper.removeView(sideBarPresenter.contentView);
                    sideBarPresenter.contentView.setLayoutParams(sideBarPresenter.container.getLayoutParams());
                    viewGroup.addView(sideBarPresenter.contentView, indexOfChild);
                    sideBarPresenter.leftPlaceholder = null;
                    sideBarPresenter.contentWrapper = null;
                    sideBarPresenter.contentView = null;
                    sideBarPresenter.container = null;
                }
                sideBarPresenter.created = false;
                Log.i("MenuHelper", "container destroy complete");
            }
        }
        getViewModelStore().clear();
    }

    public final void gotoLoginPage(@NotNull View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, LLHomeActivity.class, "11")) {
            return;
        }
        // Opens the login screen and finishes this one, so back does not return to home; the view
        // argument is not read, which lets onCreate pass a throwaway TextView.
        startActivity(new Intent(this, LLLoginActivity.class));
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull Placeholder event) {
        if (PatchProxy.applyVoidOneRefs(event, this, LLHomeActivity.class, "8")) {
            return;
        }
        if (MenuStore.get(this).isOpened()) {
            MenuStore.get(this).close(false);
        }
    }

    @Override
    public void initStatusBar() {
    }

    /**
     * Opens the string in the "agent_verify" extra through ActivityService; a null intent or one
     * without that extra does nothing. Called from both onCreate and onNewIntent.
     */
    public final void handleAgentVerify(Intent intent) {
        if (PatchProxy.applyVoidOneRefs(intent, this, LLHomeActivity.class, "2")) {
            return;
        }
        boolean hasAgentVerify = false;
        if (intent != null && intent.hasExtra("agent_verify")) {
            hasAgentVerify = true;
        }
        if (hasAgentVerify) {
            ((ActivityService) FactoryHolder.get(-616205233)).openUrl(intent != null ? intent.getStringExtra("agent_verify") : null, this);
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, LLHomeActivity.class, "3")) {
            return;
        }
        // When this config flag is on, super is skipped, so nothing is written to the bundle and a
        // recreated activity gets no saved view or fragment state.
        if (KrnBottomSheetConfig.isCloseSaveInstanceState()) {
            LogHolder.logger.info(Constants.TAG, "强制页面不保存任何状态");
        } else {
            super.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        if (PatchProxy.applyVoidOneRefs(intent, this, LLHomeActivity.class, "4")) {
            return;
        }
        super.onNewIntent(intent);
        boolean refreshRequested = false;
        // KEY_REFRESH defaults to false; only an explicit true reloads the tab view and retries
        // the side fragment, and errors there are logged so the handling below still runs.
        if (intent != null && intent.getBooleanExtra("KEY_REFRESH", false)) {
            refreshRequested = true;
        }
        if (refreshRequested) {
            try {
                Tabview currentTabview = tabview;
                if (currentTabview != null) {
                    currentTabview.reload();
                }
                KwaiRnFragment kwaiRnFragment = sideFragment;
                if (kwaiRnFragment != null) {
                    kwaiRnFragment.retryIfContainerBound();
                }
            } catch (Exception e) {
                AccountLogger.logError(e, null, 2, null);
            }
        }
        // Same intent handling as at the end of onCreate, so a relaunch into this activity can
        // both verify and switch tabs.
        handleAgentVerify(intent);
        selectTabFromIntent(intent);
    }

    public final void selectTabFromIntent(Intent intent) {
        if (PatchProxy.applyVoidOneRefs(intent, this, LLHomeActivity.class, "6")) {
            return;
        }
        // A failure while reading the URI is logged and leaves the tag null, which skips tab
        // selection.
        String queryParameter = null;
        try {
            Uri data = intent != null ? intent.getData() : null;
            if (data != null) {
                queryParameter = data.getQueryParameter("tag");
            }
        } catch (Exception e) {
            AccountLogger.logError(e, null, 2, null);
        }
        if (queryParameter != null) {
            TabItemModel tabItem = null;
            Tabview currentTabview = tabview;
            if (currentTabview != null) {
                TabviewManager tabviewManager = currentTabview.getTabviewManager();
                if (tabviewManager != null) {
                    // Looks the tag up in the tab bar model; an unknown tag, or a missing manager
                    // or model, leaves tabItem null, and null is still passed to selectTab below
                    // when a manager exists.
                    Object apply = PatchProxy.applyOneRefs(queryParameter, tabviewManager, TabviewManager.class, "2");
                    if (apply != PatchProxyResult.class) {
                        tabItem = (TabItemModel) apply;
                    } else {
                        TabBarModel tabBarModel = tabviewManager.tabBarModel;
                        if (tabBarModel != null) {
                            tabItem = tabBarModel.getByTag(queryParameter);
                        }
                    }
                }
            }
            Tabview selectingTabview = tabview;
            if (selectingTabview != null) {
                TabviewManager tabviewManager = selectingTabview.getTabviewManager();
                if (tabviewManager != null) {
                    tabviewManager.selectTab(tabItem);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, LLHomeActivity.class, "5")) {
            return;
        }
        try {
            // Window features must be requested before content is set, so this comes before
            // super.onCreate and setContentView; a failure is logged and startup continues.
            getWindow().requestFeature(13);
        } catch (Exception e) {
            AccountLogger.logError(e, null, 2, null);
        }
        if (!PatchProxy.applyVoidOneRefs(this, this, LLHomeActivity.class, "15")) {
            // The theme is set before super.onCreate so later inflation uses it. Immersive mode
            // applies unless the window is in multi-window mode and full screen is not forced; in
            // that case only FLAG_FULLSCREEN is cleared.
            setTheme(R.style.Theme_Home);
            if (!ScreenUtils.isInMultiWindowMode(this) || PermissionUtil.isFullScreenForced()) {
                PermissionUtil.setImmersive(this, 0, DarkModeUtils.isDarkMode());
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // DeferredInit runs InitManager.init 5000 ms after this point.
        FeatureUtil.postDelayed(DeferredInit.INSTANCE, 5000L);

        ((TrackingService) ServiceLocator.get(-1343064608)).onActivityPreCreate(this, bundle);
        super.onCreate(bundle);
        getWindow().getDecorView().setBackground(null);
        // Installs a new TtiReporter as LLKrnFragment's static timing listener, so that class's
        // load timings reach TtiReporter.
        LLKrnFragment.timingListener = new TtiReporter();
        // A logged-out user goes to login and onCreate returns at once: no layout, static fields,
        // menu or EventBus registration are set up for this instance.
        if (!QCurrentUser.ME.isLogined()) {
            CommonUtilTag.getInstance().log("LLHomeActivity", "user is not loginned, finished homePage");
            gotoLoginPage(new TextView(this));
            return;
        }

        setContentView(R.layout.home_activity);

        activeInstance = this;

        if (!PatchProxy.applyVoid(this, LLHomeActivity.class, "7")) {
            Tabview foundTabview = (Tabview) findViewById(R.id.id_tabview);
            tabview = foundTabview;
            if (foundTabview != null) {
                TabBarFactory tabBarFactory = TabBarFactory.INSTANCE;
                // Unless patched, the tab bar gets three tabs in this order: home, message, mine.
                Object apply = PatchProxy.apply(tabBarFactory, TabBarFactory.class, "1");
                TabBarModel tabBarModel;
                if (apply != PatchProxyResult.class) {
                    tabBarModel = (TabBarModel) apply;
                } else {
                    tabBarModel = new TabBarModel();
                    tabBarModel.setMTabList(CollectionUtils.listOf(new TabItemModel[]{tabBarFactory.createTab(TabHome.INSTANCE),
                            tabBarFactory.createTab(TabMessage.INSTANCE), tabBarFactory.createTab(TabMine.INSTANCE)}));
                }
                foundTabview.renderTabBar(this, tabBarModel);
            }
            Tabview observedTabview = tabview;

            if (observedTabview != null) {
                Observable tabChangedObserver = observedTabview.getTabChangedObserver();
                if (tabChangedObserver != null) {
                    tabChangedObserver.subscribe(new TabChangedConsumer(this));
                }
            }
        }

        if (!PatchProxy.applyVoid(this, LLHomeActivity.class, "18")) {
            // The back handler is registered together with the menu presenter, so a back press can
            // close an open menu before it offers to exit.
            menuHelper = new SideBarPresenter(this);
            addBackPressHandler(backPressHandler);

            // Wraps the tagged content view in a sliding pane whose left side hosts the menu.
            SideBarPresenter wrappingMenuPresenter = menuHelper;
            createContainer:
            {
                // created guards against wrapping twice; the labelled block lets a failed parent
                // cast leave every remaining step without wrapping anything.
                if (wrappingMenuPresenter != null && !PatchProxy.applyVoid(wrappingMenuPresenter, MenuHelper.class, "2")) {
                    if (wrappingMenuPresenter.created) {
                        Log.d("MenuHelper", "createMenuContainer when already created");
                    } else if (!PatchProxy.applyVoid(wrappingMenuPresenter, MenuHelper.class, "3")) {
                        View decorView = wrappingMenuPresenter.activity.getWindow().getDecorView();
                        if (decorView == null) {
                            Log.d("MenuHelper", "createContainer error, decoView is null");
                        } else {
                            // The content to wrap is the view under the decor view whose tag
                            // equals the text of the content_of_menu_layout string resource; no
                            // match leaves the layout unchanged.
                            View content = decorView.findViewWithTag(wrappingMenuPresenter.activity.getString(R.string.content_of_menu_layout));
                            if (content == null) {
                                Log.d("MenuHelper",
                                        "createContainer error, content is null, can not find view with tag content_of_menu_layout");
                            } else {
                                ViewGroup parent;
                                try {
                                    parent = (ViewGroup) content.getParent();
                                } catch (Exception e) {
                                    Log.e("MenuHelper", "createContainer error", e);
                                    break createContainer;
                                }
                                int indexOfChild = parent.indexOfChild(content);
                                if (indexOfChild < 0) {
                                    Log.d("MenuHelper",
                                            "createContainer error, content position invalid, position:" + indexOfChild);
                                } else {
                                    // created is set before the views move. The content is then
                                    // detached and placed full-size in contentWrapper, and the new
                                    // pane takes the content's old layout params and its index in
                                    // the parent.
                                    wrappingMenuPresenter.created = true;
                                    parent.removeView(content);
                                    wrappingMenuPresenter.container = new SideMenuSlidingPaneLayout(wrappingMenuPresenter.activity);
                                    wrappingMenuPresenter.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    wrappingMenuPresenter.container.setDisableReturnValue(false);
                                    // This second setLayoutParams replaces the MATCH_PARENT params
                                    // set above with the content's original ones, so the pane
                                    // fills exactly the content's old slot.
                                    wrappingMenuPresenter.container.setLayoutParams(content.getLayoutParams());
                                    wrappingMenuPresenter.contentWrapper = new FrameLayout(wrappingMenuPresenter.activity);
                                    content.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                    wrappingMenuPresenter.contentWrapper.addView(content);
                                    wrappingMenuPresenter.container.addView(wrappingMenuPresenter.contentWrapper);
                                    wrappingMenuPresenter.leftPlaceholder = new FrameLayout(wrappingMenuPresenter.activity);
                                    wrappingMenuPresenter.leftPlaceholder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    wrappingMenuPresenter.leftPlaceholder.setImportantForAccessibility(4);
                                    // In SlidingPaneLayout the first child is the pane revealed
                                    // underneath and the second is the sliding content, so the
                                    // menu placeholder goes in at index 0 ahead of contentWrapper.
                                    wrappingMenuPresenter.container.addView(wrappingMenuPresenter.leftPlaceholder, 0);
                                    wrappingMenuPresenter.contentView = content;
                                    parent.addView(wrappingMenuPresenter.container, indexOfChild);
                                    Log.i("MenuHelper", "container create complete");
                                }
                            }
                        }
                    }
                }
            }

            if (!PatchProxy.applyVoidOneRefs("test oncreate", this, LLHomeActivity.class, "13")) {
                SideBarPresenter attachingMenuPresenter = menuHelper;
                // Attach step: it needs created true and attached false, then adds a
                // click-catching overlay, subscribes to MenuStore events and schedules menu
                // inflation.
                if (attachingMenuPresenter != null && !PatchProxy.applyVoidOneRefs("test oncreate", attachingMenuPresenter, MenuHelper.class, "4")) {
                    if (!attachingMenuPresenter.created) {
                        Log.d("MenuHelper",
                                "container not created or already destroyed, can not attach, reason:test oncreate");
                    } else if (attachingMenuPresenter.attached) {
                        Log.d("MenuHelper", "already attach, no need attach again, reason:test oncreate");
                    } else {
                        attachingMenuPresenter.attached = true;
                        if (!PatchProxy.applyVoid(attachingMenuPresenter, MenuHelper.class, "5")) {
                            // A hidden full-size view added last to contentWrapper, so when shown
                            // it lies above the content and takes clicks through
                            // MenuClickListener.
                            attachingMenuPresenter.placeholder = new View(attachingMenuPresenter.activity);
                            attachingMenuPresenter.placeholder.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            attachingMenuPresenter.placeholder.setVisibility(View.GONE);
                            attachingMenuPresenter.placeholder.setOnClickListener(new MenuClickListener(attachingMenuPresenter));
                            attachingMenuPresenter.contentWrapper.addView(attachingMenuPresenter.placeholder);
                            if (!PatchProxy.applyVoid(attachingMenuPresenter, MenuHelper.class, "7")) {
                                // The show, hide and state streams of this activity's MenuStore go
                                // into the presenter's disposables, which the detach in onDestroy
                                // disposes.
                                attachingMenuPresenter.addDisposable(MenuStore.get(attachingMenuPresenter.activity).showEvents
                                        .subscribe(new MenuShowConsumer(attachingMenuPresenter)));
                                attachingMenuPresenter.addDisposable(MenuStore.get(attachingMenuPresenter.activity).hideEvents
                                        .subscribe(new MenuHideConsumer(attachingMenuPresenter)));
                                attachingMenuPresenter.addDisposable(MenuStore.get(attachingMenuPresenter.activity).stateEvents
                                        .subscribe(new MenuStateConsumer(attachingMenuPresenter)));
                            }
                            if (!PatchProxy.applyVoid(attachingMenuPresenter, MenuHelper.class, "6")) {
                                MenuInitTask menuInitTask = new MenuInitTask(attachingMenuPresenter, R.layout.home_side_menu);
                                Log.i("MenuHelper", "init menu opt");
                                Object initResult = PatchProxy.applyOneRefs(menuInitTask, attachingMenuPresenter, MenuHelper.class, "8");
                                if (initResult == PatchProxyResult.class) {
                                    // The menu is inflated once the first of these triggers fires.
                                    attachingMenuPresenter.initTask = new FutureTask<>(menuInitTask, Boolean.TRUE);
                                    List<Observable> initObservables = new ArrayList<>();
                                    // initTrigger is left out once it has completed.
                                    if (!attachingMenuPresenter.initTrigger.hasComplete()) {
                                        initObservables.add(attachingMenuPresenter.initTrigger.map(MenuMapFunction.INSTANCE));
                                    }
                                    Log.i("MenuHelper", "onlyInitWhenClick is false");
                                    Log.i("MenuHelper",
                                            "enablePaneInitAfterLaunch is true, add launch finish observable");
                                    // The launch-finish trigger is always added; the 10 s timer is
                                    // added only on phones that PhoneLevelManager does not class
                                    // as low-end. Example: on a low-end phone with no extra
                                    // triggers, inflation waits for initTrigger or launch finish.
                                    initObservables.add(LaunchEvents.launchFinishObservable().map(LaunchFinishMapper.INSTANCE));
                                    if (!((PhoneLevelManager) ServiceLocator.get(-404437045)).isLowPhone()) {
                                        Log.i("MenuHelper", "current phone nice phone, add 10s init observable");
                                        initObservables.add(Observable.timer(10L, TimeUnit.SECONDS).map(MenuTimerMapper.INSTANCE));
                                    }
                                    List<Observable<String>> extraObservables = attachingMenuPresenter.getPendingStrings();
                                    if (!ListUtils.isEmpty(extraObservables)) {
                                        Log.i("MenuHelper", "extraInitMenuObservables is not empty");
                                        initObservables.addAll(extraObservables);
                                    }
                                    if (ListUtils.isEmpty(initObservables)) {
                                        Log.i("MenuHelper", "initMenuObservables empty, trigger menu inflate directly");
                                        attachingMenuPresenter.initTask.run();
                                    } else {
                                        // firstElement keeps only the first trigger, and observeOn
                                        // moves the result to the main thread. doFinally runs
                                        // MenuFinallyAction whether the stream ends by value,
                                        // error or disposal, and errors go to the default error
                                        // consumer. The subscription is in disposables, so a
                                        // detach cancels a pending wait.
                                        attachingMenuPresenter.disposables.add(Observable.mergeArray(initObservables.toArray(new Observable[0]))
                                                .firstElement().toObservable()
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .doFinally(new MenuFinallyAction(attachingMenuPresenter))
                                                .subscribe(MenuResultConsumer.INSTANCE, Functions.ERROR_CONSUMER));
                                    }
                                }
                            }
                        }
                        Log.i("MenuHelper", "content attach complete, reason:test oncreate");
                    }
                }
            }

            SideBarPresenter slideListenerPresenter = menuHelper;
            if (slideListenerPresenter != null) {
                List<SlidingPaneLayout.PanelSlideListener> list = slideListenerPresenter.listeners;
                if (list != null) {
                    // Registers the static panel listener so open and close reach
                    // SideBarStatusSender; this is skipped when the presenter has no listener
                    // list.
                    list.add(panelListener);
                }
            }
            MenuHelper sideFragmentHelper = menuHelper;
            Observable sideFragmentObservable;
            Disposable subscription;
            // A subscription is made only when the presenter offers a side-fragment observable;
            // the field is overwritten either way, with null when there is none.
            if (sideFragmentHelper != null && (sideFragmentObservable = sideFragmentHelper.getSideFragmentObservable()) != null) {
                subscription = sideFragmentObservable.subscribe(new SideFragmentConsumer(this));
            } else {
                subscription = null;
            }
            menuInitSubscription = subscription;
        }

        // With GlobalConfig.enabled, a main-looper handler is created and the 10 ms test-log loop
        // starts.
        if (GlobalConfig.enabled) {
            handler = new Handler(Looper.getMainLooper());
            scheduleTestLog();
        }

        // Registered once setup is done, so Placeholder events find the menu in place; the launch
        // intent is then handled as in onNewIntent, minus the refresh.
        EventBusRegistrar.register(this);
        handleAgentVerify(getIntent());
        selectTabFromIntent(getIntent());
    }

    @Override
    public boolean isCustomImmersiveMode() {
        // Returns true; onCreate applies immersive mode itself.
        return true;
    }

    @Override
    @NotNull
    public String getPageName() {
        return "LLHomeActivity";
    }
}
