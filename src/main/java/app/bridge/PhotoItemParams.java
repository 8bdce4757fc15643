/*
 * Carries a scene name, item name, count, ratio and optional card parameters as public mutable
 * fields.
 */
package app.bridge;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhotoItemParams {
    /**
     * 当前页面场景名.
     * */
    @NotNull
    public String scene;

    /**
     * item的名字.
     */
    @NotNull
    public String name;

    public int count;

    public float ratio;

    /**
     * 卡片的私有参数.
     * */
    @Nullable
    public CommonParams2 commonParams;

    public PhotoItemParams() {
        // A true result from applyVoid returns before the strings are set to empty; count and
        // ratio always start at 0.
        if (PatchProxy.applyVoid(this, PhotoItemParams.class, "1")) {
            return;
        }
        scene = "";
        name = "";
    }
}
