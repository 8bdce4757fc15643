/*
 * Contract for a ranking page: it exposes its BizPage, its rank and startup configs, an optional
 * extra config and an enabled flag, and it can reload.
 */
package rank;

import com.kuaishou.eve.kit.rerank.BizPage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RankPageHost {
    @NotNull
    BizPage getBizPage();

    void reload();

    @NotNull
    RankTFConfig getRankConfig();

    @Nullable
    RankExtraConfig getExtraConfig();

    @NotNull
    RankStartupParams getStartupParams();

    boolean isEnabled();
}
