/*
 * Builds its module list by reflection, sorts it, and runs each module in order. Before a module
 * runs, its enabled dependencies are run recursively. Each module that was visited is kept in
 * done, including disabled-dependency parents and modules whose calls threw. The later
 * launch-finish and activity-destroy callbacks go to exactly those modules, in the order they were
 * run.
 */
package com.velbeno.gifshow.init;

import android.util.Log;

import com.kwai.framework.init.InitManager;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.init.InitModuleProvider;
import com.kwai.framework.init.LaunchEvents;

import config.InitConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Runs the program's start-up modules (those of app.init.InitModuleRegistry, the generated list,
 * loaded by name): each enabled module once, by stage, then priority, after the modules it
 * depends on (each gets onInitConfig and registerTraceHooks, then execute); onLaunchFinish of each when the first screen is up. A module that throws is logged and
 * the others go on. The service for id -2118755940.
 */
public class InitManagerImpl implements InitManager {

    public static final String REGISTRY_CLASS = "app.init.InitModuleRegistry";
    private static final String TAG = "InitManager";
    private static final InitConfig INIT_CONFIG = new InitConfig();

    /**
     * Order of first visit, so every dependency appears before the module that needs it.
     */
    private final List<InitModule> done = new ArrayList<>();
    /**
     * Makes init idempotent: a second call returns without loading or subscribing again.
     */
    private boolean started;

    @Override
    public synchronized void init() {
        if (started) {
            return;
        }
        started = true;
        // The copy lets the sort leave the provider's own collection untouched.
        List<InitModule> modules = new ArrayList<>(loadModules());
        // Stage ascends. Within a stage, the negated priority puts higher priorities first:
        // priorities 5 and 2 give keys -5 and -2, so 5 runs first.
        modules.sort(Comparator.comparingInt(InitModule::getStage).thenComparing(m -> -m.getPriority()));
        for (InitModule module : modules) {
            run(module, modules);
        }
        // The loop reads done when the event arrives, so it sees every module run by then.
        LaunchEvents.launchFinishObservable().subscribe(event -> {
            for (InitModule module : done) {
                try {
                    module.onLaunchFinish(event);
                } catch (RuntimeException e) {
                    Log.e(TAG, "init module failed at launch finish: " + module.getClass().getName(), e);
                }
            }
        });
    }

    @Override
    public synchronized void onActivityDestroy(android.app.Activity activity) {
        // Before init, done is empty and nothing is called.
        for (InitModule module : done) {
            try {
                module.onActivityDestroy(activity);
            } catch (RuntimeException e) {
                Log.e(TAG, "init module failed at activity destroy: " + module.getClass().getName(), e);
            }
        }
    }

    private void run(InitModule module, List<InitModule> modules) {
        // Disabled modules are skipped, and so are modules already visited.
        if (done.contains(module) || !module.isEnabled()) {
            return;
        }
        // Marked before its dependencies run, so a dependency cycle stops here instead of
        // recursing forever; a module in a cycle may then run before its partner.
        done.add(module);
        for (Object dependency : module.getDependencies()) {
            for (InitModule other : modules) {
                // Matches by exact class, so a subclass of the listed class does not count, and
                // dependencies absent from the list are ignored.
                if (other.getClass() == dependency) {
                    run(other, modules);
                }
            }
        }
        // Reached only after all dependencies have finished, and the three calls run in this
        // order.
        try {
            module.onInitConfig(INIT_CONFIG);
            module.registerTraceHooks();
            module.execute();
        } catch (RuntimeException e) {
            Log.e(TAG, "init module failed: " + module.getClass().getName(), e);
        }
    }

    private static Collection<InitModule> loadModules() {
        try {
            return ((InitModuleProvider) Class.forName(REGISTRY_CLASS).newInstance()).getModules();
        } catch (ReflectiveOperationException e) {
            // A missing or unconstructable registry gives an empty list, so init still completes
            // and subscribes.
            Log.w(TAG, REGISTRY_CLASS + " is not in the build");
            return new ArrayList<>();
        }
    }
}
