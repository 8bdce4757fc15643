/*
 * Queries and writes for BizInfo rows: a single lookup by bizId, a full listing, bulk insert and
 * deletion of a list of ids.
 */
package app.yoda.db;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface BizInfoDao {
    @Nullable
    BizInfo getByBizId(@NotNull String bizId);

    @NotNull
    List<BizInfo> getAll();

    void insertAll(@NotNull List<BizInfo> list);

    void deleteByBizIds(@NotNull List<String> list);
}
