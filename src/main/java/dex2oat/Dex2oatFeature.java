/*
 * Singleton feature switch registered through BaseFeature under the name KDex2oat, with false as
 * its default.
 */
package dex2oat;

import feature.BaseFeature;

import org.jetbrains.annotations.NotNull;

/**
 * @brief Dex2oat 特性开关
 *
 */
public final class Dex2oatFeature extends BaseFeature {
    @NotNull
    public static final Dex2oatFeature instance = new Dex2oatFeature();

    // KDex2oat, 默认 false
    public Dex2oatFeature() {
        super("KDex2oat", false);
    }
}
