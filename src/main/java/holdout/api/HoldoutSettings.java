/*
 * Declares a VideoPlugin that exposes the social holdout configuration through one non-null
 * getter.
 */
package holdout.api;

import holdout.config.SocialHoldoutConfig;

import org.jetbrains.annotations.NotNull;

import app.util3.VideoPlugin;

/**
 * 社交holdout配置
 */
public interface HoldoutSettings extends VideoPlugin {
    @NotNull
    SocialHoldoutConfig getSolteDorConfig();
}
