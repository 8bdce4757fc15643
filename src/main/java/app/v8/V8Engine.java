package app.v8;

import app.factory.Readiness;

import com.kwai.framework.init.InitModule;

import org.jetbrains.annotations.NotNull;

/**
 * Versions reported here are V8EngineState values: 0 nothing loaded, 1 kwai-v8-lite, 2 full
 * kwai-v8 loaded from the configured path.
 */
public interface V8Engine extends Readiness {
    @NotNull
    InitModule getInitModule();

    /**
     * 检查是否存在引擎配置信息
     * @return true：存在，false：不存在
     */
    boolean hasEngineConfig();

    /**
     * 检查正式版 kwai-v8 是否已加载
     * @return true：已加载，false：未加载
     */
    boolean isEngineLoaded();

    /**
     * 确保 kwai-v8-lite 已加载：若当前不是以 kwai-v8-lite 加载的状态，则尝试加载 kwai-v8-lite
     * @return 加载 kwai-v8-lite 失败时返回 false，否则返回 true
     */
    boolean loadV8Library();

    /**
     * 动态获取 v8 版本：
     * 1. 如果已加载正式版 kwai-v8，直接返回当前状态
     * 2. 否则从引擎配置中读取 kwai-v8 路径（配置无效时会清除配置），
     *    如果读取到配置，尝试加载 kwai-v8，加载成功返回 2
     * 3. 否则尝试加载 kwai-v8-lite，加载成功返回 1
     * 4. 加载失败时返回当前状态
     * @return 未加载，返回 0，已加载 kwai-v8-lite，返回 1，已加载 kwai-v8，返回 2
     */
    int getV8Version();
}
