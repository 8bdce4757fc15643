/*
 * Startup init module that turns activity and fragment lifecycle events into trace event names for
 * the OnlineSystraceManager service, and configures that service from a switch value. onInitConfig
 * reads the LaunchCfgOnlineSystrace switch value and either clears or applies it on the manager.
 * It then registers a push handler and a change listener for that key and sets the launch type.
 * registerTraceHooks attaches the activity lifecycle listener and, for a type 6 config with a
 * complete any-trace description, may install begin and end Robust redirects on two classes named
 * in that config. Each activity event, and each fragment event from a FragmentActivity's fragment
 * manager, becomes a "ClassName_eventName" string sent through submitTraceEvent. Most methods
 * first call PatchProxy with their own key and return early when it reports true.
 */
package com.velbeno.gifshow.tti.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import anytrace.BeginTraceRedirect;
import anytrace.EndTraceRedirect;
import env.AppEnvironment;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.init.InitModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.Robust;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.OnlineSystraceManager;
import config.InitConfig;
import json.JsonHolder;
import push.PushMessageRegistry;
import service.ServiceLocator;

public class OnlineSystraceInitModule extends InitModule {
    public static final int DEFAULT_FLAG = 0;
    /**
     * One callbacks object is shared by every FragmentActivity: traceActivityEvent registers it on
     * onActivityCreate and unregisters it on onActivityDestroy. Each of its 13 overrides passes
     * its own callback name, for example onFragmentResumed, to traceFragmentEvent. The other
     * arguments (bundle, context, view) reach only the PatchProxy check.
     */
    public FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentActivityCreated(@NonNull FragmentManager fragmentManager,
                                              @NonNull Fragment fragment, Bundle bundle) {
            // Each override gives PatchProxy its own key string, here "5", along with all of its
            // arguments; a true result skips tracing for this callback only.
            if (PatchProxy.applyVoidThreeRefs(fragmentManager, fragment, bundle, this, getClass(), "5")) {
                return;
            }
            traceFragmentEvent(fragmentManager, fragment, "onFragmentActivityCreated");
        }

        @Override
        public void onFragmentAttached(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
                                       @NonNull Context context) {
            if (PatchProxy.applyVoidThreeRefs(fragmentManager, fragment, context, this, getClass(), "2")) {
                return;
            }
            traceFragmentEvent(fragmentManager, fragment, "onFragmentAttached");

        }

        @Override
        public void onFragmentCreated(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
                                      Bundle bundle) {
            if (PatchProxy.applyVoidThreeRefs(fragmentManager, fragment, bundle, this, getClass(), "4")) {
                return;
            }
            traceFragmentEvent(fragmentManager, fragment, "onFragmentCreated");

        }

        @Override
        public void onFragmentPreAttached(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
                                          @NonNull Context context) {
            if (PatchProxy.applyVoidThreeRefs(fragmentManager, fragment, context, this, getClass(), "1")) {
                return;
            }
            traceFragmentEvent(fragmentManager, fragment, "onFragmentPreAttached");

        }

        @Override
        public void onFragmentPreCreated(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
                                         Bundle bundle) {
            if (PatchProxy.applyVoidThreeRefs(fragmentManager, fragment, bundle, this, getClass(), "3")) {
                return;
            }
            traceFragmentEvent(fragmentManager, fragment, "onFragmentPreCreated");

        }

        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
                                          @NonNull View view, Bundle bundle) {
            // The four-reference variant is used because this callback is the only one that also
            // receives the View.
            if (PatchProxy.applyVoidFourRefs(fragmentManager, fragment, view, bundle, this, getClass(), "6")) {
                return;
            }
            traceFragmentEvent(fragmentManager, fragment, "onFragmentViewCreated");

        }

        @Override
        public void onFragmentStarted(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
            if (PatchProxy.applyVoidTwoRefs(fragmentManager, fragment, this, getClass(), "7")) {
                return;
            }
            traceFragmentEvent(fragmentManager, fragment, "onFragmentStarted");

        }

        @Override
        public void onFragmentResumed(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
            if (PatchProxy.applyVoidTwoRefs(fragmentManager, fragment, this, getClass(), "8")) {
                return;
            }
            traceFragmentEvent(fragmentManager, fragment, "onFragmentResumed");
        }

        @Override
        public void onFragmentPaused(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
            if (PatchProxy.applyVoidTwoRefs(fragmentManager, fragment, this, getClass(), "9")) {
                return;
            }
            traceFragmentEvent(fragmentManager, fragment, "onFragmentPaused");
        }

        @Override
        public void onFragmentStopped(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
            if (PatchProxy.applyVoidTwoRefs(fragmentManager, fragment, this, getClass(), "10")) {
                return;
            }
            traceFragmentEvent(fragmentManager, fragment, "onFragmentStopped");
        }

        @Override
        public void onFragmentSaveInstanceState(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment,
                                                @NonNull Bundle bundle) {
            if (PatchProxy.applyVoidThreeRefs(fragmentManager, fragment, bundle, this, getClass(), "11")) {
                return;
            }
            traceFragmentEvent(fragmentManager, fragment, "onFragmentSaveInstanceState");
        }

        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
            if (PatchProxy.applyVoidTwoRefs(fragmentManager, fragment, this, getClass(), "12")) {
                return;
            }
            traceFragmentEvent(fragmentManager, fragment, "onFragmentViewDestroyed");
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (PatchProxy.applyVoidTwoRefs(fm, f, this, getClass(), "13")) {
                return;
            }
            traceFragmentEvent(fm, f, "onFragmentDestroyed");
        }
    };
    /**
     * Four activity events are forwarded. The names passed for create and destroy must match
     * exactly the strings that traceActivityEvent compares, or fragment callbacks would never be
     * attached or removed.
     */
    public ActivityContext.LifecycleListener activityLifecycleListener = new ActivityContext.LifecycleListener() {


        @Override
        public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
            if (PatchProxy.applyVoidTwoRefs(activity, savedInstanceState, this, getClass(), "1")) {
                return;
            }
            traceActivityEvent(activity, "onActivityCreate");
        }

        @Override
        public void onActivityResume(Activity activity) {
            if (PatchProxy.applyVoidOneRefs(activity, this, getClass(), "2")) {
                return;
            }
            traceActivityEvent(activity, "onActivityResume");
        }

        @Override
        public void onActivityPause(Activity activity) {
            if (PatchProxy.applyVoidOneRefs(activity, this, getClass(), "3")) {
                return;
            }
            traceActivityEvent(activity, "onActivityPause");
        }

        @Override
        public void onActivityDestroy(Activity activity) {
            if (PatchProxy.applyVoidOneRefs(activity, this, getClass(), "4")) {
                return;
            }
            traceActivityEvent(activity, "onActivityDestroy");
        }


    };
    /**
     * Stays null until registerTraceHooks finds a type 6 config whose four class and method names
     * are all non-empty; the same object is then handed to both redirects.
     */
    public OnlineSystraceManager.AnyTraceConfig anyTraceConfig = null;


    /**
     * Returns false, so this module does not ask to be run asynchronously.
     */
    @Override
    public boolean shouldRunAsync() {
        return false;
    }

    @Override
    public int getPriority() {
        return 19;
    }

    /**
     * Three PatchProxy checks gate the work. Key "1" skips everything, key "2" gates registering
     * the activity listener, and key "3" gates the any-trace setup, so either part can be disabled
     * alone. Fragment tracing depends on the listener registration, because fragment callbacks are
     * attached only from its onActivityCreate event.
     */
    @Override
    public void registerTraceHooks() {
        if (PatchProxy.applyVoid(null, this, OnlineSystraceInitModule.class, "1")) {
            return;
        }
        // The result is negated here, so the listener is registered only when this check reports
        // false.
        if (!PatchProxy.applyVoid(null, this, OnlineSystraceInitModule.class, "2")) {
            ActivityContext.registerLifecycleListener(activityLifecycleListener);
        }

        if (!PatchProxy.applyVoid(null, this, OnlineSystraceInitModule.class, "3")) {
            // A null config model from the manager skips the whole any-trace setup.
            OnlineSystraceManager.OnlineSystraceConfigModel modelOnlineSystraceConfig = ((OnlineSystraceManager) ServiceLocator.get(-2022051331)).getConfigModel();
            if (modelOnlineSystraceConfig != null) {
                // type 6 carries an any-trace config
                if (modelOnlineSystraceConfig.mType.longValue() == 6L) {
                    // The any-trace description arrives from the manager as JSON. If parsing
                    // yields null, or any of the four names is null or empty, the field is left
                    // unchanged and no redirect is added.
                    String traceKey = ((OnlineSystraceManager) ServiceLocator.get(-2022051331)).getAnyTraceConfigJson();
                    OnlineSystraceManager.AnyTraceConfig anyTraceConfigTemp = JsonHolder.INSTANCE.fromJson(traceKey, OnlineSystraceManager.AnyTraceConfig.class);

                    if (anyTraceConfigTemp != null && !TextUtils.isEmpty(anyTraceConfigTemp.mBeginClass)
                            && !TextUtils.isEmpty(anyTraceConfigTemp.mBeginMethod) && !TextUtils.isEmpty(anyTraceConfigTemp.mEndClass)
                            && !TextUtils.isEmpty(anyTraceConfigTemp.mEndMethod)) {

                        // The config is stored even when mAnyTraceType is not 1 or class loading
                        // below fails, so the field can be set with no redirect installed.
                        anyTraceConfig = anyTraceConfigTemp;
                        // trace type 1 hooks the begin and end classes through Robust redirects
                        if (anyTraceConfig.mAnyTraceType == 1L) {
                            try {
                                // Both classes are loaded by name through the application class
                                // loader before any redirect is added. If either class cannot be
                                // loaded, the exception is caught and logged, and neither class
                                // gets a redirect.
                                Class<?> classBegin = AppEnvironment.sApplicationContext.getClassLoader().loadClass(anyTraceConfig.mBeginClass);
                                Class<?> classEnd = AppEnvironment.sApplicationContext.getClassLoader().loadClass(anyTraceConfig.mEndClass);

                                // Redirects are added only when neither class already has one, so
                                // an existing redirect on either class blocks both additions and
                                // is left in place.
                                if (!Robust.get().containsChangeQuickRedirect(classBegin)
                                        && !Robust.get().containsChangeQuickRedirect(classEnd)) {
                                    // Both redirects receive this module and the same config
                                    // object.
                                    Robust.get().addChangeQuickRedirect(classBegin,
                                            new BeginTraceRedirect(this, anyTraceConfig));
                                    Robust.get().addChangeQuickRedirect(classEnd,
                                            new EndTraceRedirect(this, anyTraceConfig));
                                }
                            } catch (Exception e) {
                                Log.e("OnlineSystraceInitModule", Log.getStackTraceString(e));
                            }

                        }

                    }
                }
            }
        }
    }

    /**
     * Every activity and fragment event funnels through here. updateEvent is called before
     * checkEvent, so the check runs after the new name has been passed to the manager. Each call
     * looks up the manager again by its service key.
     */
    public final void submitTraceEvent(String eventName) {
        if (PatchProxy.applyVoidOneRefs(eventName, this, OnlineSystraceInitModule.class, "6")) {
            return;
        }
        ((OnlineSystraceManager) ServiceLocator.get(-2022051331)).updateEvent(eventName);
        ((OnlineSystraceManager) ServiceLocator.get(-2022051331)).checkEvent();
    }


    @Override
    public void onInitConfig(InitConfig initConfig) {
        if (PatchProxy.applyVoidOneRefs(initConfig, this, OnlineSystraceInitModule.class, "7")) {
            return;
        }
        // Reads the switch value as a config model, passing a freshly built empty model as the
        // default.
        OnlineSystraceManager.OnlineSystraceConfigModel modelOnlineSystraceConfig = SwitchConfigManager.getInstance().getValue(
                "LaunchCfgOnlineSystrace",
                OnlineSystraceManager.OnlineSystraceConfigModel.class,
                new OnlineSystraceManager.OnlineSystraceConfigModel());
        // A null mVersion, or one exactly equal to "none" (case-sensitive), clears the manager's
        // config. Any other version, for example "v2", applies the whole model instead.
        if (modelOnlineSystraceConfig.mVersion == null || modelOnlineSystraceConfig.mVersion.equals("none")) {
            ((OnlineSystraceManager) ServiceLocator.get(-2022051331)).clearConfig();
        } else {
            ((OnlineSystraceManager) ServiceLocator.get(-2022051331)).applyConfig(modelOnlineSystraceConfig);
            JsonHolder.INSTANCE.toJson(modelOnlineSystraceConfig);
        }

        // Key "8" gates only the push registration. Any Throwable from looking up the registry or
        // registering PerformancePushListener for "Push.Performance.Message" is caught, so the
        // remaining setup still runs.
        if (!PatchProxy.applyVoid(null, this, OnlineSystraceInitModule.class, "8")) {
            try {
                ((PushMessageRegistry) ServiceLocator.get(-1989170423)).register(PerformancePushListener.INSTANCE, "Push.Performance.Message");
            } catch (Throwable throwable) {
                Log.getStackTraceString(throwable);
            }
        }
        // The listener is added after the initial read, so later changes to the same switch key
        // are handled by SystraceConfigChangeListener rather than by this method.
        SwitchConfigManager.getInstance().addListener("LaunchCfgOnlineSystrace", SystraceConfigChangeListener.INSTANCE);
        ((OnlineSystraceManager) ServiceLocator.get(-2022051331)).setLaunchType(1L);

        // Fast-unwind pre-init runs only when the VeltaLixPreInitFastunwind switch is true, with
        // false passed as its default, and the manager currently reports a non-null config model.
        if (SwitchConfigManager.getInstance().getBooleanValue("VeltaLixPreInitFastunwind", false)) {
            if (((OnlineSystraceManager) ServiceLocator.get(-2022051331)).getConfigModel() != null) {
                ((OnlineSystraceManager) ServiceLocator.get(-2022051331)).preInitFastUnwind();
            }
        }

    }

    /**
     * Builds the event string from the activity's canonical class name, an underscore and the
     * event name. For example, class x.y.HomeActivity with onActivityResume gives
     * x.y.HomeActivity_onActivityResume. For a FragmentActivity it also registers the shared
     * fragment callbacks on create, with true so nested child fragment managers report too, and
     * removes them on destroy.
     */
    public void traceActivityEvent(Activity activity, String eventName) {
        if (PatchProxy.applyVoidTwoRefs(activity, eventName, this, OnlineSystraceInitModule.class, "4")) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            if (eventName.equals("onActivityCreate")) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
            }
            if (eventName.equals("onActivityDestroy")) {
                ((FragmentActivity) activity).getSupportFragmentManager()
                        .unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
            }
        }
        // getCanonicalName returns null for anonymous and local classes, and concatenation then
        // produces names such as null_onActivityPause.
        submitTraceEvent(activity.getClass().getCanonicalName() + "_" + eventName);
    }

    /**
     * Only the fragment's class and the event name shape the result; fm reaches just the
     * PatchProxy check. A fragment of class x.y.FeedFragment resuming yields
     * x.y.FeedFragment_onFragmentResumed, and anonymous fragment classes give null_ names, as with
     * activities.
     */
    public void traceFragmentEvent(FragmentManager fm, Fragment f, String eventName) {
        if (PatchProxy.applyVoidThreeRefs(fm, f, eventName, this, OnlineSystraceInitModule.class, "5")) {
            return;
        }
        submitTraceEvent(f.getClass().getCanonicalName() + "_" + eventName);
    }
}
