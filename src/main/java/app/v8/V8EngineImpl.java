/*
 * Implements V8Engine by delegating to one V8EngineConfigReader, which owns the load state.
 * getV8Version loads the full kwai-v8 library from the stored config when there is one, and
 * otherwise the kwai-v8-lite library, recording 2 or 1 in the shared state. loadV8Library loads
 * only the lite library. Both load while holding the state object's lock, and getV8Version takes
 * the preferences lock inside it, so the locks are taken state first, then preferences.
 */
package app.v8;

import com.kuaishou.gifshow.v8.V8EngineInitModule;
import com.kwai.framework.init.InitModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import org.jetbrains.annotations.NotNull;

public class V8EngineImpl implements V8Engine {
    @NotNull
    public V8EngineConfigReader configReader;

    /**
     * Always reports ready; nothing here is awaited.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @NotNull
    public V8EngineInitModule initModule;

    public V8EngineImpl() {
        if (PatchProxy.applyVoid(this, V8EngineImpl.class, "1")) {
            return;
        }
        initModule = new V8EngineInitModule();
        configReader = new V8EngineConfigReader();
    }

    @NotNull
    @Override
    public InitModule getInitModule() {
        return initModule;
    }


    /**
     * Reading the config can delete an invalid stored entry as a side effect, so this query is not
     * read-only.
     */
    @Override
    public boolean hasEngineConfig() {
        Object apply = PatchProxy.apply(this, V8EngineImpl.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        V8EngineConfigReader reader = this.configReader;
        Object readerApply = PatchProxy.apply(reader, V8EngineConfigReader.class, "9");
        // Unless the reader's guard returns a value, true means a valid config exists at the
        // moment of the call.
        return readerApply != PatchProxyResult.class ? ((Boolean) readerApply).booleanValue() : reader.readEngineConfig() != null;
    }

    /**
     * True only after the full library has been loaded (state 2), never for lite alone.
     */
    @Override
    public boolean isEngineLoaded() {
        Object apply = PatchProxy.apply(this, V8EngineImpl.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return this.configReader.isLoaded();
    }


    /**
     * Returns false only when loading kwai-v8-lite throws; when the state is already 1, it returns
     * true without loading anything.
     */
    @Override
    public boolean loadV8Library() {
        Object apply = PatchProxy.apply(this, V8EngineImpl.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        V8EngineConfigReader reader = this.configReader;
        Object readerApply = PatchProxy.apply(reader, V8EngineConfigReader.class, "12");
        boolean loaded = true;
        if (readerApply != PatchProxyResult.class) {
            loaded = (Boolean) readerApply;
        } else {
            Object liteApply = PatchProxy.apply(reader, V8EngineConfigReader.class, "11");
            boolean liteLoaded;
            if (liteApply != PatchProxyResult.class) {
                liteLoaded = (Boolean) liteApply;
            } else {
                synchronized (reader.engineState) {
                    if (reader.engineState.getLoadState() == 1) {
                        liteLoaded = true;
                    } else {
                        liteLoaded = false;
                    }
                }
            }
            if (!liteLoaded) {
                // Loads under the state lock so it cannot overlap with getV8Version loading a
                // library.
                synchronized (reader.engineState) {
                    try {
                        System.loadLibrary("kwai-v8-lite");
                    } catch (Throwable e) {
                        KLogger.error("V8Engine", "Failed to load kwai-v8-lite, " + e);
                        loaded = false;
                    }
                }
            }
        }
        return loaded;
    }

    /**
     * Returns at once when the full library is loaded; otherwise, including state 1, it tries the
     * configured full library and then lite. For example, with no stored config and a lite load
     * that succeeds, the result is 1.
     */
    @Override
    public int getV8Version() {
        Object apply = PatchProxy.apply(this, V8EngineImpl.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        V8EngineConfigReader reader = this.configReader;
        Object readerApply = PatchProxy.apply(reader, V8EngineConfigReader.class, "10");
        int version;
        if (readerApply != PatchProxyResult.class) {
            version = ((Number) readerApply).intValue();
        } else if (reader.isLoaded()) {
            version = reader.engineState.getLoadState();
        } else {
            V8EngineState state = reader.engineState;
            // 优先加载配置中的 kwai-v8，失败后回退到 kwai-v8-lite
            load:
            synchronized (state) {
                // Times only the config read, which also locks the preferences and may edit them.
                long startTime = System.currentTimeMillis();
                V8EngineConfigReader.EngineConfig config = reader.readEngineConfig();
                KLogger.debug("V8Engine", "readConfig cost:" + (System.currentTimeMillis() - startTime));
                if (config != null) {
                    try {
                        // System.load needs the absolute path from EngineConfig; on success the
                        // state becomes 2 and the block is left without trying lite.
                        System.load(config.getLibraryPath());
                        reader.engineState.setLoadState(2);
                        KLogger.debug("V8Engine", "Successful to load v8:" + config.getLibraryPath());
                        version = reader.engineState.getLoadState();
                        break load;
                    } catch (Throwable e) {
                        // A failed full load is only logged, and control falls through to the lite
                        // attempt.
                        KLogger.error("V8Engine", "Failed to load " + config.getLibraryPath() + ", " + e);
                    }
                }
                try {
                    System.loadLibrary("kwai-v8-lite");
                    reader.engineState.setLoadState(1);
                    KLogger.debug("V8Engine", "Successful to load v8 lite");
                    version = reader.engineState.getLoadState();
                } catch (Throwable e) {
                    // Both attempts failed, so the state that was already recorded is returned
                    // unchanged.
                    KLogger.error("V8Engine", "Failed to load kwai-v8-lite, " + e);
                    version = reader.engineState.getLoadState();
                }
            }
        }
        return version;
    }

}
