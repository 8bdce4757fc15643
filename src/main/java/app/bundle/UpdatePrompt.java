package app.bundle;

import org.jetbrains.annotations.NotNull;

import so3.l0_2;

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
     * Defaults when only this constructor runs: id 0, empty key, and fixed name and description
     * texts.
     */
    public UpdatePrompt() {
        super();
        l0_2.p("", "key");
        l0_2.p("内容更新提醒", "name");
        l0_2.p("页面有更新，是否重新加载？", "desc");
        id = 0;
        key = "";
        name = "内容更新提醒";
        desc = "页面有更新，是否重新加载？";
    }
}
