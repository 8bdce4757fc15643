package app.nsr.config;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

import app.event.EngineProvider;
import app.nsr.TemplateViewManager;
import app.nsr.engine.NsrHost;
import app.nsr.runner.ScriptRunner;
import app.nsr.util.IdGenerator;
import com.kwai.nsr.script.ScriptEngineManager;
import logic.LogicEngine;
import nsrmodule.UiManagerModule;
import vw1.BaseModule;
import vw1.EventModule;
import vw1.TimerModule;

/**
 * One NSR engine's context, shared by its views and script modules: the host, the view managers
 * by root view id, the script engine factory, the data and bundle of the last createView, the
 * script runner, the event provider and the engine modules by name.
 */
public class EngineConfig {
    public final NsrHost host;
    public final SparseArray<TemplateViewManager> viewManagers = new SparseArray<>();
    public final int engineId = IdGenerator.next();
    public final ScriptEngineManager engineFactory = new ScriptEngineManager();
    public final DataStore dataStore = new DataStore();
    public final BundleHolder bundleHolder = new BundleHolder();
    public final ScriptRunner scriptRunner = new ScriptRunner();
    public final EngineProvider engineProvider = new EngineProvider();
    public final Map<String, BaseModule> modules = new HashMap<>();

    public EngineConfig(NsrHost host) {
        this.host = host;
        addModule(new TimerModule(this));
        addModule(new EventModule(this));
        addModule(new UiManagerModule(this));
        addModule(new LogicEngine(this));
    }

    private void addModule(BaseModule module) {
        modules.put(module.getName(), module);
    }

    public TemplateViewManager findViewManager(int rootTag) {
        return viewManagers.get(rootTag);
    }

    public ScriptEngineManager getEngineFactory() {
        return engineFactory;
    }

    /** The script engines of this engine; its one engine runs the page's functions. */
    public ScriptEngineManager getEngineManager() {
        return engineFactory;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public BundleHolder getBundleHolder() {
        return bundleHolder;
    }

    public ScriptRunner getScriptRunner() {
        return scriptRunner;
    }

    public EngineProvider getEngineProvider() {
        return engineProvider;
    }

    public int getEngineId() {
        return engineId;
    }

    /** The module registered under its declared name ("Timer", "EventDispatcher", ...), or null. */
    public BaseModule getModule(String name) {
        return modules.get(name);
    }

    /** The data of the last createView or refresh, which scripts read as Global.data. */
    public static class DataStore {
        public Object data;

        public void setData(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }

    /** The bundle of the last createView, which scripts read as their init params. */
    public static class BundleHolder {
        public Bundle bundle;
    }
}
