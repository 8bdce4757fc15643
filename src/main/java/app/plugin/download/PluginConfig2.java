/*
 * Gson-mapped plugin download config: a UI type, a plugin type and a list of plugin names, read
 * from the ui_type, plugin_type and plugin_names JSON keys.
 */
package app.plugin.download;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @brief 插件下载配置文件
 *
 */
public class PluginConfig2 {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * 插件 UI 类型
     */
    @SerializedName("ui_type")
    public int uiType;

    /**
     * 插件类型
     */
    @SerializedName("plugin_type")
    public int pluginType;

    /**
     * 插件名列表
     */
    @SerializedName("plugin_names")
    @NotNull
    public List<String> pluginNames;

    /**
     * 构造函数
     */
    public PluginConfig2(int uiType, int pluginType, @NotNull List<String> pluginNames) {
        // Rejects a null list for objects built through this constructor. The class has no
        // no-argument constructor, so Gson may create instances without running this check.
        Intrinsics.checkNotNullParameter(pluginNames, "pluginNames");
        this.uiType = uiType;
        this.pluginType = pluginType;
        this.pluginNames = pluginNames;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
