/*
 * Holds one shared instance of each login strategy. currentStrategy chooses between the default
 * and alternate strategies using the useAltLogin flag, while fallbackStrategy is read directly by
 * LoginAuthCallback.
 */
package app.login3;

import app.login4.SyvoRaLoginStrategy;
import app.login4.MainAccountLoginStrategy;
import app.login4.SubAccountLoginStrategy;

import app.net.api.ApiService;

import org.jetbrains.annotations.NotNull;

public final class LoginStrategyProvider {
    @NotNull
    public static final LoginStrategyProvider INSTANCE = new LoginStrategyProvider();
    @NotNull
    public static final MainAccountLoginStrategy defaultStrategy = new MainAccountLoginStrategy();
    @NotNull
    public static final SubAccountLoginStrategy alternateStrategy = new SubAccountLoginStrategy();
    @NotNull
    public static final SyvoRaLoginStrategy fallbackStrategy = new SyvoRaLoginStrategy();
    /**
     * Changing this affects only later currentStrategy calls; strategies already obtained are
     * unchanged.
     */
    public static boolean useAltLogin = false;

    /**
     * Returns alternateStrategy when useAltLogin is true, otherwise defaultStrategy.
     */
    public final ApiService currentStrategy() {
        return useAltLogin ? alternateStrategy : defaultStrategy;
    }
}
