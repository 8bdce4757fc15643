/*
 * Abstract host environment that the engine renders into. NsrEngine sets the engine field and
 * calls applyGlobalConfig at most once, with a non-empty map; the event hooks do nothing by
 * default.
 */
package app.nsr.engine;

import androidx.annotation.NonNull;

import app.nsr.NodeViewAdapter;

import app.script.ScriptEngine;

import java.util.Map;

/**
 * 封装NSR的宿主环境
 */
public abstract class NsrHost {

    public boolean ready = false;
    public NsrEngine engine;

    public abstract NodeViewAdapter getViewManager();

    /**
     * 应用全局配置
     */
    public abstract void applyGlobalConfig(@NonNull Map<String, Object> config);

    public abstract void release();

    public void onNativeEvent(ScriptEngine engineContext) {
    }

    public void onEventBusSendEvent(Object[] param) {
    }
}
