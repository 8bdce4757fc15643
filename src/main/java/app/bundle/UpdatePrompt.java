/*
 * Holds one update prompt, which Gson fills from the id, key, name and desc keys; it is the object
 * passed to UpdatePromptListener.onPrompt.
 */
package app.bundle;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatePrompt {
    @com.google.gson.annotations.SerializedName("id")
    public int id;
    @com.google.gson.annotations.SerializedName("key")
    @NotNull
    public String key;
    @com.google.gson.annotations.SerializedName("name")
    @NotNull
    public String name;
    @com.google.gson.annotations.SerializedName("desc")
    @NotNull
    public String desc;

    /**
     * Defaults are id 0, an empty key and fixed name and description texts, so fields stay set
     * when the JSON omits those keys.
     */
    public UpdatePrompt() {
        super();
        Intrinsics.checkNotNullParameter("", "key");
        Intrinsics.checkNotNullParameter("内容更新提醒", "name");
        Intrinsics.checkNotNullParameter("页面有更新，是否重新加载？", "desc");
        id = 0;
        key = "";
        name = "内容更新提醒";
        desc = "页面有更新，是否重新加载？";
    }
}
