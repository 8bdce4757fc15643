/*
 * Singleton with no state; the shared instance is its only member.
 */
package dex2oat;

import org.jetbrains.annotations.NotNull;

/**
 * Dex2Oat 模块 Holder，当前不带任何数据
 */
public final class Dex2oatHolder {
    @NotNull
    public static final Dex2oatHolder instance = new Dex2oatHolder();
}
